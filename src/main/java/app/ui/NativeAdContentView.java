package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** Builds the body of a native-ad card: a vertical container that the ad SDK fills with its views. */
public class NativeAdContentView implements ViewFactory {
    @Override
    public View createView(Context context) {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        return body;
    }
}
