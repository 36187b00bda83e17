/*
 * Reports web pages that render as a white screen. A caller builds a CheckParams with a page type,
 * URL, screenshot bitmap, load cost, content record, threshold and event tag, then passes it to
 * the shared checker. The checker drops incomplete params and hands the rest to the TaskExecutor
 * as a task. That task runs the bitmap test and, only for pages judged white, sends a log event.
 */
package com.bytedance.sdk.dp.core.web;

import android.graphics.Bitmap;

import app.ui.ContentSdkLogger;
import app.ui.BaseTask;
import app.ui.BitmapUtils;
import app.ui.LocationInfo;
import app.ui.LogEvent;
import app.ui.TaskExecutor;

/**
 * 埋点监控白屏率情况
 */
public class WebWhiteScreenChecker {

    /**
     * Volatile so that the double-checked lazy creation in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile WebWhiteScreenChecker instance;

    private WebWhiteScreenChecker() {

    }

    public static WebWhiteScreenChecker getInstance() {
        if (instance == null) {
            synchronized (WebWhiteScreenChecker.class) {
                if (instance == null) {
                    instance = new WebWhiteScreenChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Starts params for comment pages with type 1. The caller must still add a bitmap, or check()
     * drops the request.
     */
    public static CheckParams forComment(String url) {
        return new WebWhiteScreenChecker.CheckParams()
                .setType(1).setUrl(url);
    }

    /**
     * Same as forComment but with type 2, which the upload maps to feed_doc_white_screen.
     */
    public static CheckParams forFeedDoc(String url) {
        return new WebWhiteScreenChecker.CheckParams()
                .setType(2).setUrl(url);
    }

    /**
     * Rejects null params or params without a bitmap immediately. The pixel test is done in the
     * queued task, not here.
     */
    public void check(CheckParams params) {
        if (params == null || params.bitmap == null) {
            return;
        }
        ContentSdkLogger.logInfo("WebWhiteChecker", "web white check: " + params.type + ", " + params.costTime);
        // 先放到任务队列里
        TaskExecutor.getInstance().execute(new WhiteScreenUploadTask(params));
    }

    public static class WhiteScreenUploadTask extends BaseTask {

        public CheckParams params;

        public WhiteScreenUploadTask(CheckParams params) {
            this.params = params;
        }

        /**
         * Sends nothing without a content record. A type other than 1 or 2 leaves the event type
         * null. The record's duration, level and the cost time go in as group_id, group_source and
         * cost_time; comment pages also add the record's signal as comment_count.
         */
        private void uploadLog(String url) {
            if (params == null || params.group == null) {
                return;
            }
            int type = params.type;
            String eventType = null;
            if (type == 1) {
                eventType = "comment_white_screen";
            } else if (type == 2) {
                eventType = "feed_doc_white_screen";
            }
            LogEvent eventBean = LogEvent.create(params.eventTag, eventType, url)
                    .putLong("group_id", params.group.getDuration())
                    .putInt("group_source", params.group.getLevel())
                    .putLong("cost_time", params.costTime);
            if (params.type == 1) {
                eventBean.putInt("comment_count", params.group.getSignal());
            }
            eventBean.send();
        }

        @Override
        public void run() {
            // The task class and its params field are public, so run checks for null params and a
            // null bitmap itself instead of relying on check().
            if (params == null) {
                return;
            }
            // 计算是否白屏
            if (params.bitmap == null) return;
            // Only a bitmap judged white against params.threshold continues. Errors from sending
            // the log are caught and logged, not thrown.
            boolean whiteScreen = BitmapUtils.isWhiteScreen(params.bitmap, params.threshold);
            if (!whiteScreen) return;
            try {
                uploadLog(params.url);
            } catch (Throwable tr) {
                ContentSdkLogger.logError("WebWhiteChecker", "white screen upload log error: ", tr);
            }
        }
    }

    /**
     * Mutable builder whose setters each return the same object for chaining. Unset fields keep
     * Java defaults, so threshold is 0 and group is null, and a null group suppresses the upload.
     */
    public static class CheckParams {

        public int type;
        public String url;
        public Bitmap bitmap;
        public long costTime;
        public LocationInfo group;

        public int threshold;
        public String eventTag;

        public CheckParams setType(int type) {
            this.type = type;
            return this;
        }

        public CheckParams setCostTime(long cost) {
            this.costTime = cost;
            return this;
        }

        public CheckParams setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public CheckParams setGroup(LocationInfo group) {
            this.group = group;
            return this;
        }

        public CheckParams setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public CheckParams setUrl(String url) {
            this.url = url;
            return this;
        }

        public CheckParams setEventTag(String eventTag) {
            this.eventTag = eventTag;
            return this;
        }
    }
}
