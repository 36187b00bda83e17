package cleaner.core.sdk.res.app.main.gen;

/** The app's resources under the name the cleaner's notification uses. */
public final class R {
    public static final class drawable extends com.androidweather.projects.coldwarm.R.drawable {}
    public static final class layout extends com.androidweather.projects.coldwarm.R.layout {}
}
