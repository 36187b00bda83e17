/*
 * Each call creates a new frame and a new animation view, and returns only the frame.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.h.m.R;

/**
 * 创建一个包含 45dp 大小 LottieAnimationView 的 FrameLayout
 */
public class LottieViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources res = context.getResources();
        FrameLayout frameLayout = new FrameLayout(context);
        ImageView lottieView = new LottieAnimationView(context);
        FrameLayout.LayoutParams lottieParams = new FrameLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, res.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, res.getDisplayMetrics())
        );
        // The id lets code that holds only the frame find the animation view with findViewById.
        lottieView.setId(R.id.hhsscc_dfgfhsd);
        lottieView.setLayoutParams(lottieParams);
        frameLayout.addView(lottieView);
        return frameLayout;
    }
}
