package com.app.core.widget.list.footer.style;

/** Resource ids of this package: the app's resource table. */
public final class R {
    public static final class id extends com.androidweather.projects.coldwarm.R.id {
    }
}
