package app.calendar.main.res.generated.common.resources;

/** The calendar module's name for the app's resource table. */
public final class R {
    public static final class id extends com.androidweather.projects.coldwarm.R.id {}
    public static final class string extends com.androidweather.projects.coldwarm.R.string {}
    public static final class drawable extends com.androidweather.projects.coldwarm.R.drawable {}
    public static final class color extends com.androidweather.projects.coldwarm.R.color {}
    public static final class array extends com.androidweather.projects.coldwarm.R.array {}
    public static final class layout extends com.androidweather.projects.coldwarm.R.layout {}
}
