package app.ui.actions;

import android.widget.FrameLayout;

import app.cleaner.core.list.BaseItemHolder;

/** Targets of the action holders in this package: each routes the call to its one method. */
public final class ActionHub {
    private ActionHub() {
    }

    /** Handles a click on a frame at a position (see {@link FrameAction}). */
    public interface ClickRouter {
        void onFrameClick(FrameLayout frame, int position);

        static void route(ClickRouter router, FrameLayout frame, Integer position) {
            router.onFrameClick(frame, position);
        }
    }

    /** Runs a task for an item holder (see {@link RunnableAction}). */
    public interface TaskRouter {
        void runFor(BaseItemHolder holder);

        static void route(TaskRouter router, BaseItemHolder holder) {
            router.runFor(holder);
        }
    }
}
