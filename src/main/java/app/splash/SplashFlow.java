package app.splash;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.core.base.launch.task.chain.node.StartupTask;
import app.ui.LogUtils2;

/**
 * Runs the splash screen's start-up steps one after the other on the main thread: each step starts when the
 * one before it completes (a step that throws counts as completed); after the last one the end action runs.
 */
public final class SplashFlow {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<StartupTask> tasks;
    private final Runnable onFinished;
    private int next;

    public SplashFlow(List<StartupTask> tasks, Runnable onFinished) {
        this.tasks = tasks;
        this.onFinished = onFinished;
    }

    public void start() {
        runNext();
    }

    private void runNext() {
        if (next >= tasks.size()) {
            onFinished.run();
            return;
        }
        handler.post(new SplashStartTask(this, new Step(tasks.get(next++))));
    }

    public static void runStep(SplashFlow flow, Step step) {
        flow.run(step);
    }

    private void run(Step step) {
        step.task.setOnComplete(this::runNext);
        try {
            step.task.call();
        } catch (Throwable e) {
            LogUtils2.logError(e);
            step.task.complete();
        }
    }

    /** One step of the flow. */
    public static final class Step {
        final StartupTask task;

        Step(StartupTask task) {
            this.task = task;
        }
    }
}
