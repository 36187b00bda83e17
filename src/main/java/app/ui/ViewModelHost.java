package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/** Hands out view models and the lifecycle they live in. */
public interface ViewModelHost {
    <T extends ViewModel> T getViewModel(Class<T> vmClass);

    LifecycleOwner getLifecycleOwner();
}
