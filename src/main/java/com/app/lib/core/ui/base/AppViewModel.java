package com.app.lib.core.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Application-scoped state shared by the screens. */
public class AppViewModel extends ViewModel {
    /** The next resume comes back from a window of our own (settings page, permission dialog): don't treat it as a return. */
    public boolean ignoreNextResume;
    /** The user was sent to a system settings page. */
    public boolean returningFromSettings;
    /** The user opened the feedback mail from the settings page. */
    public boolean feedbackSent;
    /** The user has given (or been asked for) a rating; set with the feedback mail. */
    public boolean rated;
    /** Whether the extra entry of the tab bar may show. */
    public final MutableLiveData<Boolean> entryVisible = new MutableLiveData<>(false);

    public void onActivityCreated() {
    }

    public void onAppResumed() {
        returningFromSettings = false;
    }

    /** A permission dialog closes with a resume of the screen below, which is not a return to the app. */
    public void onPermissionResult() {
        ignoreNextResume = true;
    }

    /** Called on the main thread by ScheduledTask. */
    public void onTimerTick() {
    }
}
