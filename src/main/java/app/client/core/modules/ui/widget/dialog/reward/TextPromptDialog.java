package app.client.core.modules.ui.widget.dialog.reward;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidweather.projects.coldwarm.R;

import java.util.function.Consumer;

import app.core.base.launch.task.chain.node.StartupTask;
import app.ui.AdLoader;
import app.ui.InterstitialAdCallback;

/**
 * A prompt shown inside a splash step's container: a message, a button that plays the ad of the
 * placement, and a close button. The result is true once the ad has been watched to its end, false when
 * it could not be loaded or shown; then, or on close, the prompt goes away and its dismiss action runs.
 */
public class TextPromptDialog {
    private final ViewGroup container;
    private final String placement;
    private String message = "";
    private Consumer<Boolean> resultAction = granted -> {
    };
    private Runnable dismissAction = () -> {
    };
    private View view;

    /** The task is the step the prompt belongs to. */
    public TextPromptDialog(StartupTask task, ViewGroup container, String placement) {
        this.container = container;
        this.placement = placement;
    }

    public TextPromptDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public TextPromptDialog onResult(Consumer<Boolean> action) {
        this.resultAction = action;
        return this;
    }

    public TextPromptDialog onDismiss(Runnable action) {
        this.dismissAction = action;
        return this;
    }

    public void show() {
        view = LayoutInflater.from(container.getContext()).inflate(R.layout.prompt_dialog, container, false);
        ((TextView) view.findViewById(R.id.prompt_message)).setText(message);
        view.findViewById(R.id.prompt_confirm).setOnClickListener(this::playAd);
        view.findViewById(R.id.prompt_close).setOnClickListener(v -> dismiss());
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private void playAd(View button) {
        button.setEnabled(false);
        Activity activity = activityOf(container.getContext());
        AdLoader.loadDrawAdDefault(activity, placement, new InterstitialAdCallback() {
            @Override
            public void onAdLoaded() {
                if (!AdLoader.showInterstitialNow(activity, placement)) {
                    finish(false);
                }
            }

            @Override
            public void onAdDismiss() {
                finish(true);
            }

            @Override
            public void onError(int code, String message) {
                finish(false);
            }
        });
    }

    private void finish(boolean granted) {
        if (view != null) {
            resultAction.accept(granted);
            dismiss();
        }
    }

    private void dismiss() {
        if (view != null) {
            container.removeView(view);
            view = null;
            dismissAction.run();
        }
    }
}
