package app.ui;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

import core.base.common.network.api.model.response.ApiResult;

/** Stream helpers for the app's API results. */
public final class RxHelper {
    private RxHelper() {
    }

    /** Unwraps each result to its data; a failure code (or no data) becomes an error. */
    public static <T> ObservableTransformer<ApiResult<T>, T> handleResult() {
        return upstream -> upstream.flatMap(result -> result.getCode() == ApiResult.CODE_SUCCESS && result.getData() != null
                ? Observable.just(result.getData())
                : Observable.error(new IllegalStateException(result.getCode() + ": " + result.getMsg())));
    }
}
