package app.client.core.module.resource.generated;

/** Resource ids of this package: the app's resource table. */
public final class R {
    public static final class layout extends com.androidweather.projects.coldwarm.R.layout {
    }
    public static final class id extends com.androidweather.projects.coldwarm.R.id {
    }
}
