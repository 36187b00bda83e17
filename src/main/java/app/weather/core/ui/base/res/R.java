package app.weather.core.ui.base.res;

/** The weather widgets' resource ids: the app's one resource table under this package's name. */
public final class R {
    public static final class drawable extends com.androidweather.projects.coldwarm.R.drawable {}
}
