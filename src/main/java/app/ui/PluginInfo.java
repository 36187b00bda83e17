package app.ui;

import app.framework.base.ad.page.activity.AdActivity;

/** The ad SDK's plugin page: id, tag and the activity it opens (null for none). */
public interface PluginInfo {
    String getId();

    String getTag();

    Class<? extends AdActivity> getTargetClass();
}
