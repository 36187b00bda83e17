/*
 * Builds a TTNativeAdView container with a fixed id and two tags preset to -1. It then adds the
 * view built by NativeAdContentView as its only child and returns the container.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.core.render.feed.res.AdRes;

import com.bytedance.msdk.api.format.TTNativeAdView;

public class NativeAdViewFactory implements ViewFactory {

    @Override
    public View createView(Context context) {
        context.getResources();

        TTNativeAdView mTTAdContainer = new TTNativeAdView(context);
        // Each tag is stored under its own resource key, so the two -1 values are kept separately.
        mTTAdContainer.setTag(AdRes.id.apciieadnc, -1);
        mTTAdContainer.setTag(AdRes.id.apciieadnb, -1);
        mTTAdContainer.setId(AdRes.id.apciieadlc);

        View layout = new NativeAdContentView().createView(context);
        // The child spans the full width of the container, and its height follows its content.
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTTAdContainer.addView(layout);

        return mTTAdContainer;
    }
}
