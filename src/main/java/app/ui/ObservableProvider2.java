package app.ui;

import io.reactivex.OooOOO0;

public interface ObservableProvider2<T> {

    OooOOO0<T> toObservable();
}
