/*
 * Sends analytics events for one news detail page. Each report method returns false without
 * sending when the item is null or categoryName is empty. Otherwise it builds a LogEvent from
 * categoryName and logExtra, with group_id taken from item.getDuration(), and returns true. Most
 * events also carry enter_from from getEnterFrom and, for pages opened from related news,
 * from_gid. Two flags limit video play and video over to one of each per playback, and
 * resetVideoState starts a new playback.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.text.TextUtils;

import app.ui.LogEvent;
import app.ui.LocationInfo;

public class NewsEventLogger {

    private LocationInfo item;
    private String categoryName = "";
    private boolean fromRelated;
    private long fromGroupId;
    private boolean isPush;
    private String logExtra;

    /**
     * Set by reportVideoPlay; reportVideoOver needs it true, and resetVideoState clears both
     * flags.
     */
    private boolean videoPlayReported = false;
    private boolean videoOverReported = false;

    public NewsEventLogger(String categoryName, LocationInfo item, boolean fromRelated, long fromGroupId, boolean isPush, String logExtra) {
        this.categoryName = categoryName;
        this.item = item;
        this.fromRelated = fromRelated;
        this.fromGroupId = fromGroupId;
        this.isPush = isPush;
        this.logExtra = logExtra;
    }

    public boolean reportShortVideoContinue() {
        if (item == null || TextUtils.isEmpty(categoryName)) {
            return false;
        }
        LogEvent event = LogEvent.create(categoryName, "shortvideo_continue", logExtra)
                .put("group_id", item.getDuration())
                .put("category_name", categoryName)
                .put("enter_from", getEnterFrom())
                .put("position", "detail");
        if (fromRelated) {
            event.put("from_gid", fromGroupId);
        }
        event.send();
        return true;
    }

    public void resetVideoState() {
        this.videoPlayReported = false;
        this.videoOverReported = false;
    }

    /**
     * pct is sent as given, with no range check.
     */
    public boolean reportReadPct(int pct) {
        if (item == null || TextUtils.isEmpty(categoryName)) {
            return false;
        }
        LogEvent event = LogEvent.create(categoryName, "read_pct", logExtra)
                .put("group_id", item.getDuration())
                .put("category_name", categoryName)
                .put("enter_from", getEnterFrom())
                .put("percent", pct);
        if (fromRelated) {
            event.put("from_gid", fromGroupId);
        }
        event.send();
        return true;
    }

    public boolean reportStayPage(long stayTime) {
        if (item == null || TextUtils.isEmpty(categoryName)) {
            return false;
        }
        LogEvent event = LogEvent.create(categoryName, "stay_page", logExtra)
                .put("group_id", item.getDuration())
                .put("category_name", categoryName)
                .put("enter_from", getEnterFrom())
                .put("stay_time", stayTime);
        if (fromRelated) {
            event.put("from_gid", fromGroupId);
        }
        event.send();
        return true;
    }

    public boolean reportVideoOver(long duration, long playTime, long position) {
        if (item == null || TextUtils.isEmpty(categoryName)) {
            return false;
        }
        // An over event without an earlier play is dropped, and so is a second over in the same
        // playback.
        if (!videoPlayReported) {
            return false;
        }
        if (videoOverReported) {
            return false;
        }
        videoOverReported = true;
        // Percent is position divided by duration, truncated and capped at 100: position 150 of
        // 200 gives 75, and 250 of 200 gives 100. A zero duration sends 0 for both duration and
        // percent instead of dividing by zero.
        playTime = duration == 0 ? 0 : playTime;
        float percent = duration == 0 ? 0 : 1f * position / duration;
        int percentInt = Math.min((int) (percent * 100), 100);
        LogEvent event = LogEvent.create(categoryName, "video_over", logExtra)
                .put("group_id", item.getDuration())
                .put("category_name", categoryName)
                .put("enter_from", getEnterFrom())
                .put("position", "detail")
                .put("duration", playTime)
                .put("percent", percentInt);
        if (fromRelated) {
            event.put("from_gid", fromGroupId);
        }
        event.send();
        return true;
    }

    /**
     * Push takes priority over related, and related over category. The "__all__" category reports
     * click_headline; any other category reports click_category.
     */
    public String getEnterFrom() {
        String enterFrom = isPush ? "click_push" : (fromRelated ? "click_related" :
                ("__all__".equals(categoryName) ? "click_headline" : "click_category"));
        return enterFrom;
    }

    public boolean reportGoDetail() {
        if (item == null || TextUtils.isEmpty(categoryName)) {
            return false;
        }
        LogEvent event = LogEvent.create(categoryName, "go_detail", logExtra)
                .put("group_id", item.getDuration())
                .put("category_name", categoryName)
                .put("enter_from", getEnterFrom());
        if (fromRelated) {
            event.put("from_gid", fromGroupId);
        }
        event.send();
        return true;
    }

    public boolean reportVideoPlay() {
        if (item == null || TextUtils.isEmpty(categoryName)) {
            return false;
        }
        // Sent once per playback; later calls return false until resetVideoState.
        if (videoPlayReported) {
            return false;
        }
        videoPlayReported = true;
        LogEvent event = LogEvent.create(categoryName, "video_play", logExtra)
                .put("group_id", item.getDuration())
                .put("category_name", categoryName)
                .put("enter_from", getEnterFrom())
                .put("position", "detail");
        if (fromRelated) {
            event.put("from_gid", fromGroupId);
        }
        event.send();
        return true;
    }

    public boolean reportShortVideoPause() {
        if (item == null || TextUtils.isEmpty(categoryName)) {
            return false;
        }
        LogEvent event = LogEvent.create(categoryName, "shortvideo_pause", logExtra)
                .put("group_id", item.getDuration())
                .put("category_name", categoryName)
                .put("enter_from", getEnterFrom())
                .put("position", "detail");
        if (fromRelated) {
            event.put("from_gid", fromGroupId);
        }
        event.send();
        return true;
    }

    public boolean reportLike() {
        if (item == null || TextUtils.isEmpty(categoryName)) {
            return false;
        }
        // The name reflects the item's state at call time: isIndoor true sends rt_like, false
        // sends rt_unlike. This event carries group_source and sets position to "detail" only for
        // isFromCache items; it has no enter_from or from_gid.
        String eventName = item.isIndoor() ? "rt_like" : "rt_unlike";
        LogEvent.create(categoryName, eventName, logExtra)
                .put("category_name", categoryName)
                .put("group_id", item.getDuration())
                .putInt("group_source", item.getLevel())
                .put("position", item.isFromCache() ? "detail" : "")
                .send();
        return true;
    }

    public boolean reportFavorite() {
        if (item == null || TextUtils.isEmpty(categoryName)) {
            return false;
        }
        // Same pattern as reportLike, with isFavorite choosing between the favorite and unfavorite
        // event names.
        String eventName = item.isFavorite() ? "rt_favorit" : "rt_unfavorit";
        LogEvent.create(categoryName, eventName, logExtra)
                .put("category_name", categoryName)
                .put("group_id", item.getDuration())
                .putInt("group_source", item.getLevel())
                .put("position", item.isFromCache() ? "detail" : "")
                .send();
        return true;
    }
}
