package support;

import androidx.lifecycle.ViewModel;

/** A screen that hands out view models scoped to itself or to the whole application. */
public interface ViewModelHost {
    <T extends ViewModel> T getViewModelAtActivity(Class<T> modelClass);

    <T extends ViewModel> T getViewModelAtApplication(Class<T> modelClass);
}
