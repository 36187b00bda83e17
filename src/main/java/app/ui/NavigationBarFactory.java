package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** Builds the bottom navigation bar: a horizontal row that the screen fills with its tab entries. */
public class NavigationBarFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        return bar;
    }
}
