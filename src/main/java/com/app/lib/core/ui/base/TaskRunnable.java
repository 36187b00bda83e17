/*
 * Runnable posted by ScheduledTask.run on each timer tick: run calls ScheduledTask.invokeOwnerTask
 * with the stored task, which calls onTimerTick on that task's AppViewModel. The task is fixed at
 * construction and kept in a final field.
 */
package com.app.lib.core.ui.base;

public final class TaskRunnable implements Runnable {
    public final ScheduledTask task;

    /**
     * Every name getter returns the simple class name twice, "TaskRunnableTaskRunnable"; the
     * getters they call first have their results discarded, e.g. getTripleTaskName calls
     * getDoubledTaskName, which calls getQuadTaskName.
     */
    public String getDoubledTaskName() {
        getQuadTaskName();
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getRepeatedTaskName() {
        getTwiceTaskName();
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getTwiceTaskName() {
        getQuadTaskName();
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getTripleTaskName() {
        getDoubledTaskName();
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getQuadTaskName() {
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public void idleAlpha() {
        for (int i = 0; i < 91; i++) {
        }
    }

    public void idleBeta() {
        for (int i = 0; i < 34; i++) {
        }
    }

    public void idleGamma() {
        for (int i = 0; i < 17; i++) {
        }
    }

    public void idleDelta() {
        for (int i = 0; i < 95; i++) {
        }
    }

    public void idleEpsilon() {
        for (int i = 0; i < 43; i++) {
        }
    }

    public TaskRunnable(ScheduledTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Reaches the owner through the static invokeOwnerTask because the call it wraps is
        // private to ScheduledTask.
        ScheduledTask.invokeOwnerTask(this.task);
    }
}
