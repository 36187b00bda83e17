/*
 * View binding for the god compass screen. inflate builds the layout without a parent, and the
 * constructor looks up each of the screen's views by id into public fields. The ad slot is an
 * included layout with its own nested binding, and that binding finds its frame beneath the
 * include's root.
 */
package app.calendar.main.view.binding.compass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.TitleBar;
import app.calendar.main.res.generated.common.resources.R;

/** View binding of layout/activity_god_compass (written as the generated one would be). */
public final class GodCompassBinding implements ViewBinding {
    private final View rootView;
    public final TitleBar titleBar;
    public final View guideButton;
    public final View compassView;
    public final ImageView caishenImage;
    public final RecyclerView godRecycler;
    public final AdContainerBinding adContainer;
    public final TextView currentTimeText;
    public final TextView currentLuckText;
    public final TextView positionText;
    public final TextView descText;
    public final View alignedIndicator;

    private GodCompassBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup gives null when the id is absent under rootView, so any field can be null if
        // the layout lacks that view.
        titleBar = rootView.findViewById(R.id.titleBar);
        guideButton = rootView.findViewById(R.id.guideButton);
        compassView = rootView.findViewById(R.id.compassView);
        caishenImage = rootView.findViewById(R.id.caishenImage);
        godRecycler = rootView.findViewById(R.id.godRecycler);
        // The include's root has to be found, because AdContainerBinding calls findViewById on it
        // directly.
        adContainer = new AdContainerBinding(rootView.findViewById(R.id.adContainer));
        currentTimeText = rootView.findViewById(R.id.currentTimeText);
        currentLuckText = rootView.findViewById(R.id.currentLuckText);
        positionText = rootView.findViewById(R.id.positionText);
        descText = rootView.findViewById(R.id.descText);
        alignedIndicator = rootView.findViewById(R.id.alignedIndicator);
    }

    @NonNull
    public static GodCompassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root comes back detached and the
        // caller has to place it.
        return new GodCompassBinding(inflater.inflate(R.layout.activity_god_compass, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binding of the included layout/layout_god_ad. */
    public static final class AdContainerBinding implements ViewBinding {
        private final View rootView;
        public final FrameLayout adFrame;

        AdContainerBinding(View rootView) {
            this.rootView = rootView;
            // Searched only beneath the include's root, so the same id can appear elsewhere on the
            // screen without clashing.
            adFrame = rootView.findViewById(R.id.adFrame);
        }

        @NonNull
        @Override
        public View getRoot() {
            return rootView;
        }
    }
}
