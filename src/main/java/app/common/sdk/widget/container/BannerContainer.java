package app.common.sdk.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Container of the main screen's banner ad; {@link #setShow(boolean)} shows or hides it. */
public class BannerContainer extends FrameLayout {

    public BannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShow(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
