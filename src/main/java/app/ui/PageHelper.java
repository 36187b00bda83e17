package app.ui;

import com.app.lib.core.ui.base.BaseActivity;

/**
 * The page step that follows an ad shown by {@link AdDisplayScheduler}. The app has no page to open
 * after an ad, so the call does nothing.
 */
public final class PageHelper {
    private PageHelper() {
    }

    public static void open(BaseActivity<?> activity, boolean value) {
    }
}
