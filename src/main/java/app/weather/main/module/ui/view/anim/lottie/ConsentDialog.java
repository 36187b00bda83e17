package app.weather.main.module.ui.view.anim.lottie;

import android.view.ViewGroup;

import app.client.core.modules.ui.widget.dialog.reward.TextPromptDialog;
import app.core.base.launch.task.chain.node.StartupTask;

/** A {@link TextPromptDialog} whose message is a title followed by a number (the reward on offer). */
public class ConsentDialog extends TextPromptDialog {
    private final int number;

    public ConsentDialog(StartupTask task, ViewGroup container, String placement, int number) {
        super(task, container, placement);
        this.number = number;
    }

    public ConsentDialog setTitle(String title) {
        setMessage(title + " " + number);
        return this;
    }
}
