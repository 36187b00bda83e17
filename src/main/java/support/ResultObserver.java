/*
 * Adapts RxJava's observer to the server's ApiResult envelope. Subclasses implement only
 * onSuccess, and failures are logged rather than passed on.
 */
package support;

import core.base.common.network.api.model.response.ApiResult;
import io.reactivex.rxjava3.observers.DisposableObserver;

import app.ui.LogUtil;

/** Observes a request's ApiResult and hands on its data when the server answers with success. */
public abstract class ResultObserver<T> extends DisposableObserver<ApiResult<T>> {
    public abstract void onSuccess(T t);

    @Override
    public void onNext(ApiResult<T> result) {
        // A success code with null data is handled like a failure and only logged, so onSuccess
        // never receives null.
        if (result.getCode() == ApiResult.CODE_SUCCESS && result.getData() != null) {
            onSuccess(result.getData());
        } else {
            LogUtil.info(result.getCode() + ": " + result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.warnException("request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
