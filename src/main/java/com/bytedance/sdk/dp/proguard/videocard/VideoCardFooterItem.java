/*
 * Footer row of the video card list that shows pull-to-refresh progress. Once bound, it listens on
 * the DataChangeBus for progress events and drives the refresh view's progress. It also swaps the
 * hint between a load and a refresh message, pulsing the hint when the pull first reaches halfway.
 * Each bind overwrites the stored views, so events update the most recently bound row.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.videocard.DPRVideoCardRefreshView;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;
import com.bytedance.sdk.dp.proguard.bus.DataChangeBus;

import app.ui.BaseItemType;
import app.ui.BusEvent;
import app.ui.BusListener;
import app.ui.RefreshProgressEvent;
import app.ui.VideoCardFooterData;

class VideoCardFooterItem extends BaseItemType {

    /**
     * Becomes true once the hint has pulsed for the current pull past 0.5, and is reset when
     * progress drops below 0.5, so the pulse plays once per crossing.
     */
    private boolean refreshReady;

    private DPRVideoCardRefreshView refreshView;
    private TextView hintText;

    public VideoCardFooterItem() {
    }

    private void animateHint() {
        // Scales the hint up by 10% around its centre over 200 ms. The pivot uses the hint's
        // current size, so a hint not yet laid out (size 0) scales from its top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,
                1.1f, 1.0f, 1.1f, hintText.getWidth() / 2f, hintText.getHeight() / 2f);
        scaleAnimation.setDuration(200);
        LinearInterpolator interpolator = new LinearInterpolator();
        scaleAnimation.setInterpolator(interpolator);
        hintText.startAnimation(scaleAnimation);
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_video_card_item_footer;
    }

    @Override
    public boolean matchesData(Object item, int position) {
        return item instanceof VideoCardFooterData;
    }

    @Override
    public void bindData(ViewHolder2 holder, Object item, int position) {
        if (holder == null) {
            return;
        }
        hintText = (TextView) holder.findView(R.id.ttdp_video_card_footer_text);
        refreshView = (DPRVideoCardRefreshView) holder.findView(R.id.ttdp_video_card_footer_load_view);
        // Remove-then-add runs on every bind so that rebinding the row does not stack
        // registrations; the attach listener below is handled the same way.
        DataChangeBus.getInstance().removeListener(progressListener);
        DataChangeBus.getInstance().addListener(progressListener);
        holder.itemView.removeOnAttachStateChangeListener(windowListener);
        holder.itemView.addOnAttachStateChangeListener(windowListener);
    }

    /**
     * Keeps the footer on the bus only while its view is on a window, so a destroyed card lets it go.
     */
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            DataChangeBus.getInstance().addListener(progressListener);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            DataChangeBus.getInstance().removeListener(progressListener);
        }
    };

    /**
     * Registered only from bindData (then again on each attach), so refreshView and hintText are already set when events arrive.
     */
    private final BusListener progressListener = new BusListener() {
        @Override
        public void onBusEvent(BusEvent msg) {
            if (msg instanceof RefreshProgressEvent) {
                float f = ((RefreshProgressEvent) msg).getProgress();
                // Progress is clamped only from above. For example, 1.3 becomes 1 (full, with the
                // refresh text), while negative values pass through unchanged.
                if (f > 1) {
                    f = 1;
                }
                refreshView.setProgress(f);
                // Trace: 0.6 sets the refresh text and pulses, 0.7 keeps the text without a new
                // pulse, and 0.3 sets the load text and re-arms the pulse.
                if (f >= 0.5f) {
                    hintText.setText(R.string.ttdp_video_card_refresh_text);
                    if (refreshReady) return;
                    animateHint();
                    refreshReady = true;
                } else {
                    hintText.setText(R.string.ttdp_video_card_load_text);
                    refreshReady = false;
                }
            }
        }
    };
}
