package app.calendar.core.res.shared.module.values;

/** The calendar module's name for the app's resource table. */
public final class AppResources {
    public static final class color extends com.androidweather.projects.coldwarm.R.color {}
    public static final class id extends com.androidweather.projects.coldwarm.R.id {}
    public static final class layout extends com.androidweather.projects.coldwarm.R.layout {}
}
