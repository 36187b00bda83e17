/*
 * Runs on each timer tick by handing a TaskRunnable to ThreadUtils.runOnMainThread, which ends in
 * owner.onTimerTick via invokeOwnerTask.
 */
package com.app.lib.core.ui.base;

import app.common.core.support.util.ThreadUtils;

import java.util.TimerTask;

class ScheduledTask extends TimerTask {
    public final AppViewModel owner;

    public ScheduledTask(final AppViewModel owner) {
        this.owner = owner;
    }

    //region private

    private void callOwnerTask() {
        this.owner.onTimerTick();
    }

    //endregion private

    @Override
    public void run() {
        ThreadUtils.runOnMainThread(new TaskRunnable(this));
    }

    public static void invokeOwnerTask(ScheduledTask task) {
        task.callOwnerTask();
    }
}
