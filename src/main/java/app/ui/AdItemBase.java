package app.ui;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/** A loaded ad: what an ad type doesn't offer (view, dislike, video events, extras) does nothing. */
public abstract class AdItemBase implements AdListeners {
    private final long createTime;

    protected AdItemBase() {
        this(0L);
    }

    /** An ad loaded at {@code createTime} (ms). */
    protected AdItemBase(long createTime) {
        this.createTime = createTime;
    }

    /** No view of its own unless the ad type has one. */
    @Override
    public View getView() {
        return null;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public View getAdView() {
        return getView();
    }

    @Override
    public void showDislike(Activity activity, DislikeCallback callback) {
        setDislikeCallback(activity, callback);
    }

    @Override
    public void setDislikeCallback(Activity activity, DislikeCallback callback) {
    }

    @Override
    public void setVideoCallback(VideoCallback callback) {
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return null;
    }

    @Override
    public void destroy() {
    }
}
