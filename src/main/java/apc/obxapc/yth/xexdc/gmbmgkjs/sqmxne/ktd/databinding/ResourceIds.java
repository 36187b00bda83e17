package apc.obxapc.yth.xexdc.gmbmgkjs.sqmxne.ktd.databinding;

/** The app's resource ids under the name the settings, about and alert pages use. */
public final class ResourceIds {
    public static final class id extends com.androidweather.projects.coldwarm.R.id {}
}
