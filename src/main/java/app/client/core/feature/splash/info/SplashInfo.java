package app.client.core.feature.splash.info;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.lib.core.ui.base.BaseActivity;

import androidx.databinding.ViewDataBinding;

/** The splash screen as its float-ad steps see it: an activity whose content they can add layouts on top of. */
public abstract class SplashInfo extends BaseActivity<ViewDataBinding> {

    /** Inflates the layout over the current content. */
    public void addContentLayout(int layoutId) {
        ViewGroup content = getContentView();
        LayoutInflater.from(this).inflate(layoutId, content, true);
    }
}
