/*
 * Subclasses register their Rx subscriptions through addDisposable, and all of them are disposed
 * when the ViewModel is cleared.
 */
package app.quiz.main.base.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.orhanobut.hawk.Hawk;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Base of the quiz view models: the app context, Hawk's store ready, requests ended with the model. */
public class BaseViewModel extends AndroidViewModel {
    protected final Context appContext;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        appContext = application;
        // Hawk is process-wide, so only the first view model builds it; later ones find it built
        // and skip init.
        if (!Hawk.isBuilt()) {
            Hawk.init(application).build();
        }
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear disposes every added subscription but keeps the container usable, so a pending
        // request stops delivering to a cleared model.
        disposables.clear();
    }
}
