package app.ui;

import android.app.Activity;
import android.content.Context;

/** Tells whether a context can start a screen now ({@code ContextChecker.Companion.canLaunch}). */
public final class ContextChecker {
    public static final Companion Companion = new Companion();

    private ContextChecker() {
    }

    /** The checks. */
    public static final class Companion {
        private Companion() {
        }

        /** False for no context and for an activity that is finishing or gone. */
        public boolean canLaunch(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            return context != null;
        }
    }
}
