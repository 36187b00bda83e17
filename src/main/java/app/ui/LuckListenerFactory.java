package app.ui;

import android.content.Context;

/**
 * Plain stand-in: the luck (reward) service that would listen on a widget's scene isn't in this
 * build, so a widget gets no listener.
 */
public final class LuckListenerFactory {
    private LuckListenerFactory() {
    }

    public static Object create(Context context, String scene) {
        return null;
    }
}
