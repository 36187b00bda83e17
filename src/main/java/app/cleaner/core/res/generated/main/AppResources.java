package app.cleaner.core.res.generated.main;

/** The app's resources under the name the junk list uses. */
public final class AppResources {
    public static final class layout extends com.androidweather.projects.coldwarm.R.layout {}
    public static final class drawable extends com.androidweather.projects.coldwarm.R.drawable {}
}
