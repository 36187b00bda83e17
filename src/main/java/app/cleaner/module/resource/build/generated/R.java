package app.cleaner.module.resource.build.generated;

/** The app's resources under the name the speed-up page uses; its page is the scan_result layout. */
public final class R {
    public static final class layout {
        public static final int fragment_speed_anim = com.androidweather.projects.coldwarm.R.layout.scan_result;
    }

    public static final class string extends com.androidweather.projects.coldwarm.R.string {}
}
