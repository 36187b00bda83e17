/*
 * Gives the lunar module resource ids under its own package by subclassing the app's R classes.
 * Inherited static fields make AppResources.id.picker_ok the same id as R.id.picker_ok.
 */
package app.lunar.main.resources.module.common.shared;

/** The lunar module's name for the app's resource table. */
public final class AppResources {
    public static final class integer extends com.androidweather.projects.coldwarm.R.integer {}
    public static final class layout extends com.androidweather.projects.coldwarm.R.layout {}
    public static final class id extends com.androidweather.projects.coldwarm.R.id {}
    public static final class string extends com.androidweather.projects.coldwarm.R.string {}
    public static final class drawable extends com.androidweather.projects.coldwarm.R.drawable {}
}
