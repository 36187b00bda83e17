/*
 * Holds the views of layout web_activity, each found by id once in the constructor. inflate is the
 * only way to create it. The root is kept as a plain View, so the layout may use any root type.
 */
package app.client.main.ui.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.TitleBar;
import app.client.main.web.LockableWebView;

import com.androidweather.projects.coldwarm.R;

/** The views of layout web_activity (the web page). */
public final class WebActivityBinding implements ViewBinding {
    private final View root;
    public final TitleBar titleBar;
    /**
     * Typed as the lockable WebView, so callers can switch page scrolling off.
     */
    public final LockableWebView webView;
    public final ProgressBar progressBar;
    public final View overlay;
    public final View rewardButton;

    private WebActivityBinding(View root) {
        this.root = root;
        // A view missing from the layout leaves its field null.
        titleBar = root.findViewById(R.id.web_title_bar);
        webView = root.findViewById(R.id.web_view);
        progressBar = root.findViewById(R.id.web_progress);
        overlay = root.findViewById(R.id.web_overlay);
        rewardButton = root.findViewById(R.id.web_reward_button);
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; the caller must attach the root.
        return new WebActivityBinding(inflater.inflate(R.layout.web_activity, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
