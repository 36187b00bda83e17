package app.ui.graphics;

import com.google.gson.Gson;

/** The app's one shared Gson instance. */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson get() {
        return GSON;
    }
}
