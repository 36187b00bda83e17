/*
 * View binding that finds the almanac page's ad views by id under a given root. bind wraps that
 * root, and the nested AdFrameBinding does the same for the included ad frame, exposing the
 * FrameLayout that holds the ad.
 */
package app.calendar.core.view.databinding.page;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.calendar.core.ad.platform.AdPlatform;
import app.calendar.core.res.shared.module.values.AppResources;

/** View binding of the almanac's banner and feed slots inside layout/fragment_almanac's content. */
public final class BannerViewBinding implements ViewBinding {
    private final View rootView;
    public final AdPlatform adPlatform;
    public final View adPlaceholder;
    public final AdFrameBinding adFrame;
    public final View adView;

    private BannerViewBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the id is not found under rootView, so a field may be
        // null if the layout lacks that view.
        adPlatform = rootView.findViewById(AppResources.id.adPlatform);
        adPlaceholder = rootView.findViewById(AppResources.id.adPlaceholder);
        // The frame's root is found first and passed on, and its container is then looked up
        // beneath that frame only. The frame view must therefore exist, because the nested
        // constructor calls findViewById on it.
        adFrame = new AdFrameBinding(rootView.findViewById(AppResources.id.adFrame));
        adView = rootView.findViewById(AppResources.id.adView);
    }

    @NonNull
    public static BannerViewBinding bind(@NonNull View rootView) {
        return new BannerViewBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binding of the included layout/layout_almanac_ad. */
    public static final class AdFrameBinding implements ViewBinding {
        private final View rootView;
        public final FrameLayout adContainer;

        AdFrameBinding(View rootView) {
            this.rootView = rootView;
            adContainer = rootView.findViewById(AppResources.id.adContainer);
        }

        @NonNull
        @Override
        public View getRoot() {
            return rootView;
        }
    }
}
