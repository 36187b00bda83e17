/*
 * Builds a TTNativeAdView in code and sets two integer tags, -1 and -2, under keys from apchqy.id,
 * plus an id. It then places the content view from NativeAdContentFactory inside it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import apc.umraliliapciis.qfky.rqiau.kfufef.agp.apchqy;

import com.bytedance.msdk.api.format.TTNativeAdView;

public class NativeAdViewFactory3 implements ViewFactory {
    @Override
    public View createView(Context context) {
        context.getResources();
        TTNativeAdView frameLayout = new TTNativeAdView(context);
        frameLayout.setTag(apchqy.id.apciieadnc, Integer.valueOf(-1));
        frameLayout.setTag(apchqy.id.apciieadnb, Integer.valueOf(-2));
        frameLayout.setId(apchqy.id.apciieadkk);
        NativeAdContentFactory factory = new NativeAdContentFactory();
        View view = factory.createView(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        // This is the only child, so the ad view holds just the factory's content.
        frameLayout.addView(view);
        return frameLayout;
    }
}
