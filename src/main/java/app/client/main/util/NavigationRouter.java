/*
 * Maps route paths to activity class names and starts those activities with explicit intents. with
 * keeps the context. build looks up the path and returns a Postcard that gathers extras into one
 * Intent, and navigation starts it. A router and all its postcards share that one context.
 */
package app.client.main.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.ui.RoutePaths;

/** Opens the page registered for a route path, with the extras the caller puts. */
public final class NavigationRouter {
    /**
     * Filled once in the static block. The class names are plain strings, so a target is not
     * checked until startActivity runs.
     */
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put(RoutePaths.QUIZ, "app.cleaner.core.storage.scan.QuizActivity");
        PAGES.put(RoutePaths.TEST_LIST, "app.cleaner.core.storage.scan.TestListActivity");
        PAGES.put(RoutePaths.DETAIL, "app.calendar.core.ui.main.tabs.page.SolarTermActivity");
    }

    private final Context context;

    private NavigationRouter(Context context) {
        this.context = context;
    }

    public static NavigationRouter with(Context context) {
        return new NavigationRouter(context);
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** One navigation: the path and its extras. */
    public final class Postcard {
        private final Intent intent = new Intent();

        Postcard(String path) {
            String page = PAGES.get(path);
            if (page == null) {
                // An unknown path fails when the postcard is built, before any extras are added.
                throw new IllegalArgumentException("No page for " + path);
            }
            // setClassName with a context resolves the name within that context's package.
            intent.setClassName(context, page);
        }

        /** Opens the page without interceptors (there are none here). */
        public Postcard greenChannel() {
            return this;
        }

        public Postcard withSerializable(String key, Serializable value) {
            intent.putExtra(key, value);
            return this;
        }

        public Postcard withInt(String key, Integer value) {
            // A null Integer adds no extra, so the opened page falls back to its own default.
            if (value != null) {
                intent.putExtra(key, value.intValue());
            }
            return this;
        }

        public Postcard withBundle(String key, Bundle value) {
            intent.putExtra(key, value);
            return this;
        }

        public void navigation() {
            // A non-activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to
            // start an activity.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
