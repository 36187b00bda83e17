package app.ui;

/**
 * 请求回调
 *
 */
public interface RequestCallback<T> {
    /**
     * 请求成功
     *
     * @param event   请求事件
     * @param result  请求结果
     */
    void onSuccess(AdEvent event, T result);
    /**
     * 请求失败回调
     *
     * @param event 请求事件
     * @param e     异常
     */
    void onError(AdEvent event, Throwable e);

    /**
     * 请求完成
     *
     * @param event 请求事件
     */
    void onComplete(AdEvent event);
    /**
     * 请求开始
     *
     * @param event 请求事件
     */
    void onStart(AdEvent event);
}
