package app.main.module.core.page.home.tools.epidemic;

import java.util.ArrayList;
import java.util.List;

/** Work that waits until the user is back on the main screen; runPending runs and clears it. */
public final class ActionHub {
    private static final List<Runnable> PENDING = new ArrayList<>();

    private ActionHub() {
    }

    public static void runPending() {
        List<Runnable> actions;
        synchronized (PENDING) {
            actions = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
