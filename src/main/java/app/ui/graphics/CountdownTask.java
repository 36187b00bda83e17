package app.ui.graphics;

/** A countdown step that {@link ActionRunnable} runs. */
public interface CountdownTask {
    void onTick();

    static void tick(CountdownTask task) {
        task.onTick();
    }
}
