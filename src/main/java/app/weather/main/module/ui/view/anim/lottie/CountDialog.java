package app.weather.main.module.ui.view.anim.lottie;

import android.view.ViewGroup;

import app.core.base.launch.task.chain.node.StartupTask;

/** A {@link ConsentDialog} whose number is a count to reach. */
public class CountDialog extends ConsentDialog {
    public CountDialog(StartupTask task, ViewGroup container, String placement, int count) {
        super(task, container, placement, count);
    }
}
