package app.ui;

/**
 * A task: one that computes a result of type W from its parameters of type R, or one that runs on
 * {@link TaskExecutor}. Each kind overrides its own method.
 */
public abstract class BaseTask<R, W> implements Runnable {
    @SuppressWarnings("unchecked")
    public W compute(R... params) {
        return null;
    }

    @Override
    public void run() {
    }
}
