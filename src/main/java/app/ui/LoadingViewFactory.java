/*
 * Builds a horizontal loading row in code: an indeterminate ProgressBar drawn with a custom
 * drawable, then a text label with a small left gap. Every size is given in dp or sp and converted
 * with the current display metrics. The root gets no LayoutParams of its own. Its match-parent
 * width and wrap-content height are stored as view tags under tag_layout_width and
 * tag_layout_height.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.core.res.R;

public class LoadingViewFactory implements ViewFactory {

    /**
     * {@inheritDoc}
     */
    @Override
    public View createView(Context context) {
        final Resources resources = context.getResources();

        final LinearLayout selfView = new LinearLayout(context);
        {
            selfView.setTag(R.id.tag_layout_width, ViewGroup.LayoutParams.MATCH_PARENT);
            selfView.setTag(R.id.tag_layout_height, ViewGroup.LayoutParams.WRAP_CONTENT);

            selfView.setGravity(Gravity.CENTER);
            selfView.setOrientation(LinearLayout.HORIZONTAL);

            // padding
            {
                // 15dp is scaled by density and the cast truncates: at density 2.0 that is 30px
                // top and bottom, with no side padding.
                final int paddingPx = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, resources.getDisplayMetrics());
                selfView.setPadding(0, paddingPx, 0, paddingPx);
            }
        }

        // create progress
        final ProgressBar progressView = new ProgressBar(context);
        {
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            {
                // Replaces the default spinner graphic with the loading_progress drawable.
                final Drawable mDrawable = context.getResources().getDrawable(R.drawable.loading_progress);
                progressView.setIndeterminateDrawable(mDrawable);
            }

            {
                // Sets a minimum 20dp square, for example 60px per side at density 3.0;
                // wrap-content sizing still lets the drawable grow beyond that.
                final int pxWidth = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics());
                final int pxHeight = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics());
                progressView.setMinimumWidth(pxWidth);
                progressView.setMinimumHeight(pxHeight);
            }

            // Fixed ids let holders of the row find the spinner and the label later with
            // findViewById.
            progressView.setId(R.id.loading_progress_bar);
            progressView.setLayoutParams(layoutParams);

            selfView.addView(progressView);
        }

        // create text
        final TextView textView = new TextView(context);
        {
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            textView.setId(R.id.loading_text);
            {
                // Sets a 5dp gap between the spinner and the text; at density 1.5 this is 7.5,
                // truncated to 7px.
                final int leftMargin = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, resources.getDisplayMetrics());
                layoutParams.leftMargin = leftMargin;
            }
            textView.setText(R.string.loading);
            textView.setTextColor(resources.getColor(android.R.color.black));
            // Unlike the dp values above, sp also follows the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setLayoutParams(layoutParams);

            // add view
            selfView.addView(textView);
        }

        return selfView;
    }
}
