package com.app.lib.core.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;
import java.util.Timer;

import app.framework.base.application.AppContextHolder;
import app.ui.AdSchedule;
import app.ui.TimeSlot;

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

    private static final long TICK_MILLIS = 60_000L;
    private Timer timer;

    /** The first screen starts the app-wide timer: a tick a minute. */
    public void onActivityCreated() {
        if (timer == null) {
            timer = new Timer("app-timer", true);
            timer.schedule(new ScheduledTask(this), TICK_MILLIS, TICK_MILLIS);
        }
    }

    public void onAppResumed() {
        returningFromSettings = false;
    }

    /** A permission dialog closes with a resume of the screen below, which is not a return to the app. */
    public void onPermissionResult() {
        ignoreNextResume = true;
    }

    /** Called on the main thread by ScheduledTask: at a time slot of the app's ad schedule, its splash opens. */
    public void onTimerTick() {
        AdSchedule schedule = ((AppContextHolder) AppContextHolder.getInstance()).getAdSchedule();
        Calendar now = Calendar.getInstance();
        for (TimeSlot slot : schedule.getTimeSlots()) {
            if (schedule.isEnabled() && slot.getHour() == now.get(Calendar.HOUR_OF_DAY)
                    && slot.getMinute() == now.get(Calendar.MINUTE)) {
                schedule.launch(AppContextHolder.getInstance());
            }
        }
    }

    @Override
    protected void onCleared() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
