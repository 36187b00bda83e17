package app.cleaner.main.base.res.generated;

/** The app's resources under the name the cleaner's bindings use. */
public final class AppResources {
    public static final class id extends com.androidweather.projects.coldwarm.R.id {}
    public static final class layout extends com.androidweather.projects.coldwarm.R.layout {}
}
