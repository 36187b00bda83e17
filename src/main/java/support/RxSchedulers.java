package support;

import android.os.Handler;
import android.os.Looper;

import app.quiz.main.network.api.LoadingTransformer;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs a request on the IO threads and delivers its answer on the main thread. */
public final class RxSchedulers {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
    }

    /** As ioMain, with the loading view shown while the request runs. */
    public static <T> ObservableTransformer<T, T> ioMainWithLoading(LoadingTransformer loading) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD).compose(loading.apply());
    }
}
