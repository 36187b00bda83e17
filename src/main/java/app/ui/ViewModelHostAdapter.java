/*
 * Adapts a BaseActivity to ViewModelHost: view models come from the activity's
 * getViewModelAtActivity, and the activity itself is the LifecycleOwner, so both follow the
 * activity's lifetime.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.app.lib.core.ui.base.BaseActivity;

public class ViewModelHostAdapter implements ViewModelHost {
    private BaseActivity<?> host;

    public ViewModelHostAdapter(BaseActivity host) {
        this.host = host;
    }

    @Override
    public <T extends ViewModel> T getViewModel(Class<T> vmClass) {
        return host.getViewModelAtActivity(vmClass);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return host;
    }
}
