/*
 * Subclass of TextPromptDialog whose setters return AdLoader, so calls chain without casts.
 * setOnResult and setOnComplete only forward to onResult and onDismiss.
 */
package app.client.core.feature.dialog.consent.prompt.loader;

import android.view.ViewGroup;

import java.util.function.Consumer;

import app.client.core.modules.ui.widget.dialog.reward.TextPromptDialog;
import app.core.base.launch.task.chain.node.StartupTask;
import app.ui.CompletionCallback;

/** {@link TextPromptDialog} under the name and setters the float-ad step's twin uses. */
public class AdLoader extends TextPromptDialog {
    public AdLoader(StartupTask task, ViewGroup container, String placement) {
        super(task, container, placement);
    }

    @Override
    public AdLoader setMessage(String message) {
        super.setMessage(message);
        return this;
    }

    public AdLoader setOnResult(Consumer<Boolean> action) {
        onResult(action);
        return this;
    }

    public AdLoader setOnComplete(CompletionCallback callback) {
        // The completion callback runs as the dismiss action, so it fires after a result and also
        // when the prompt is closed without playing the ad.
        onDismiss(callback::onComplete);
        return this;
    }
}
