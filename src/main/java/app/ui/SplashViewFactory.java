/*
 * Builds a splash layout in code: a RelativeLayout root holding a full-size FrameLayout with id
 * splash_container, then an ImageView with id splash_icon offset 16 dp from the left and 40 dp
 * from the top. The icon is added second, so it draws above the container. No XML is inflated; all
 * sizes come from the layout params built here.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.client.core.res.R;

public class SplashViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources mResources = context.getResources();
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // These store the MATCH_PARENT constant as tag values and do not set layout params; the
        // root has none until its parent assigns them.
        relativeLayout.setTag(R.id.root_tag_primary, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setTag(R.id.root_tag_secondary, ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout mSplashContainer = new FrameLayout(context);
        RelativeLayout.LayoutParams rl1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The id lets callers find this container with findViewById to place splash content.
        mSplashContainer.setId(R.id.splash_container);
        mSplashContainer.setLayoutParams(rl1);
        relativeLayout.addView(mSplashContainer);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setId(R.id.splash_icon);
        // applyDimension turns dp into pixels by screen density; at density 2.0 the margins are 32
        // px left and 80 px top, and the int cast drops any fraction.
        rl2.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 16.0, mResources.getDisplayMetrics());
        rl2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 40.0, mResources.getDisplayMetrics());
        imageView.setImageResource(R.drawable.splash_icon);
        imageView.setLayoutParams(rl2);
        relativeLayout.addView(imageView);
        return relativeLayout;
    }
}
