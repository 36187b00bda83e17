package app.ui;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The scheduler the cleaner's file work runs on: RxJava's I/O threads. */
public final class SchedulerHolder {
    private SchedulerHolder() {
    }

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }

    public static Scheduler scheduler() {
        return getScheduler();
    }
}
