package app.client.base.module.resource.gen;

/** Resource ids of this package: the app's resource table. */
public final class R {
    public static final class drawable extends com.androidweather.projects.coldwarm.R.drawable {
    }
}
