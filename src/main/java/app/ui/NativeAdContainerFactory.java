/*
 * Builds a native-ad card: a NativeAdContainer from the ad SDK gets a resource id and two layout
 * constants stored as tags, and it wraps one vertical body view from NativeAdContentViewFactory.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.lib.ad.feed.layout.R;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdContainerFactory implements ViewFactory {

    @Override
    public View createView(Context context) {
        context.getResources();

        FrameLayout adContainerView = new NativeAdContainer(context);

        // These calls store the layout constants as tag values under resource ids; they do not set
        // the container's own layout params.
        adContainerView.setTag(R.id.apciieadnc, ViewGroup.LayoutParams.MATCH_PARENT);

        adContainerView.setTag(R.id.apciieadnb, ViewGroup.LayoutParams.WRAP_CONTENT);

        adContainerView.setId(R.id.apciieadkl);

        NativeAdContentViewFactory factory = new NativeAdContentViewFactory();
        View adView = factory.createView(context);
        // The body fills the container's width, and its height follows its content.
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adContainerView.addView(adView);

        return adContainerView;
    }
}
