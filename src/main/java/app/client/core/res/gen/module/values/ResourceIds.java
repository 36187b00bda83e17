package app.client.core.res.gen.module.values;

/** The app's resource ids under the name the content-plus-overlay binding uses. */
public final class ResourceIds {
    public static final class id extends com.androidweather.projects.coldwarm.R.id {}

    public static final class layout {
        public static final int bindingLayout = com.androidweather.projects.coldwarm.R.layout.binding_layout;
    }
}
