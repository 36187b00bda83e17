package app.core.base.res;

/** The app's resource ids under the content page's R. */
public final class R {
    public static final class id extends com.androidweather.projects.coldwarm.R.id {
    }
}
