/*
 * Re-exposes the project's generated R classes for ids, layouts, colours, strings and drawables as
 * empty subclasses, so code can reach the same inherited resource constants through AppResources.
 */
package app.client.module.lib.common.res.values;

/** The app's resources under the name the quiz pages use. */
public final class AppResources {
    public static final class id extends com.androidweather.projects.coldwarm.R.id {}
    public static final class layout extends com.androidweather.projects.coldwarm.R.layout {}
    public static final class color extends com.androidweather.projects.coldwarm.R.color {}
    public static final class string extends com.androidweather.projects.coldwarm.R.string {}
    public static final class drawable extends com.androidweather.projects.coldwarm.R.drawable {}
}
