package com.bytedance.sdk.dp;

/** The scenes a luck (reward) listener is asked for. */
public final class DPLuck {
    public static final String SCENE_NEWS_FEED_TABS = "news_feed_tabs";

    private DPLuck() {
    }
}
