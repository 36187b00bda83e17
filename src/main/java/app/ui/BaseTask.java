package app.ui;

/** A task that computes a result of type W from its parameters of type R. */
public abstract class BaseTask<R, W> {
    @SuppressWarnings("unchecked")
    public abstract W compute(R... params);
}
