package apc.umraliliapciis.qfky.rqiau.kfufef.agp;

/** Resource ids of this package: the app's resource table. */
public final class apchqy {
    public static final class id extends com.androidweather.projects.coldwarm.R.id {
    }
}
