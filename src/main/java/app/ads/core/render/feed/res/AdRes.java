package app.ads.core.render.feed.res;

/** Resource ids of this package: the app's resource table. */
public final class AdRes {
    public static final class id extends com.androidweather.projects.coldwarm.R.id {
    }
}
