/*
 * Builds the content page's view tree in code with no layout file: a full-size frame holding a
 * hidden cover image, the content container and a centred spinner, each found by its resource id.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.androidweather.projects.coldwarm.R;

/** The content page's view: the cover image, a loading spinner and the content container on top of each other. */
public class ContentLayout {
    public View createView(Context context) {
        FrameLayout root = new FrameLayout(context);
        ImageView cover = new ImageView(context);
        cover.setId(R.id.iv_cover);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setImageResource(R.drawable.content_cover);
        cover.setVisibility(View.GONE);
        // -1 is MATCH_PARENT for both sides, so the cover fills the frame.
        root.addView(cover, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout container = new FrameLayout(context);
        container.setId(R.id.fl_container);
        root.addView(container, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar loading = new ProgressBar(context);
        loading.setId(R.id.pb_loading);
        // -2 is WRAP_CONTENT; a child added later draws on top, so the spinner shows above the
        // container.
        root.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return root;
    }
}
