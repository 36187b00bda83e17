package app.ui;

import io.reactivex.OooO0OO;

public interface ObservableProvider<T> {
    OooO0OO<T> getObservable();
}
