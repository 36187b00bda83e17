package app.quiz.main.network.api;

import android.app.Activity;

import app.settings.LoadingDialog;
import io.reactivex.rxjava3.core.ObservableTransformer;

/** Shows a loading dialog over the activity while a request runs (on the main thread). */
public class LoadingTransformer {
    private final Activity activity;

    public LoadingTransformer(Activity activity) {
        this.activity = activity;
    }

    public <T> ObservableTransformer<T, T> apply() {
        LoadingDialog dialog = new LoadingDialog(activity);
        return upstream -> upstream
                .doOnSubscribe(d -> activity.runOnUiThread(dialog::show))
                .doFinally(() -> activity.runOnUiThread(dialog::dismiss));
    }
}
