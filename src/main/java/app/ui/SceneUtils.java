package app.ui;

/** The ad scene of a widget's scene name: the name itself; "" when there is none. */
public final class SceneUtils {
    private SceneUtils() {
    }

    public static String getScene(String scene) {
        return scene == null ? "" : scene;
    }
}
