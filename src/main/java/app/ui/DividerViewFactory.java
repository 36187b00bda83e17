/*
 * Builds in code a white vertical container holding a full-width content frame and, below it, a
 * thin hidden divider line. Sizes are given in dp and converted to pixels with the display
 * density.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.core.lib.main.R;

public class DividerViewFactory implements ViewFactory {

    @Override
    public View createView(Context context) {
        Resources resources = context.getResources();

        LinearLayout linearLayout = new LinearLayout(context);

        // The intended width (MATCH_PARENT) and, below, height (WRAP_CONTENT) are kept as tags
        // rather than as layout params on the root itself.
        linearLayout.setTag(R.id.apciieadnc, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout.setTag(R.id.apciieadnb, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearLayout.setBackgroundColor(resources.getColor(android.R.color.white));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Padding is 8dp on the left, top and right and none at the bottom; at density 2.0 that is
        // 16px each.
        linearLayout.setPadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()),
                0);

        LinearLayout.LayoutParams layoutParams;

        FrameLayout linearLayout0 = new FrameLayout(context);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout0.setId(R.id.apciieadlw);
        linearLayout0.setLayoutParams(layoutParams);

        linearLayout.addView(linearLayout0);

        View view1 = new View(context);
        // The cast truncates: at density 1.0 the 0.5dp height is 0.5px and becomes 0, while at
        // density 2.0 it becomes 1px.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.getDisplayMetrics()));
        view1.setId(R.id.apciieadna);
        view1.setBackgroundColor(resources.getColor(R.color.apciceadfm));
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
        // The divider starts GONE, so it takes no space until it is made visible.
        view1.setVisibility(View.GONE);
        view1.setLayoutParams(layoutParams);

        linearLayout.addView(view1);

        return linearLayout;
    }
}
