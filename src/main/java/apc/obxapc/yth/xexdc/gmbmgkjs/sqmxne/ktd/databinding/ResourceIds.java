package apc.obxapc.yth.xexdc.gmbmgkjs.sqmxne.ktd.databinding;

/** Resource ids under this package's name: the app's one resource table. */
public final class ResourceIds {
    public static final class id extends com.androidweather.projects.coldwarm.R.id {}
}
