/*
 * Creates a transparent FrameLayout used as a thin spacer, with its wrap-content width and 1dp
 * height stored as view tags rather than LayoutParams.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.core.widget.list.footer.style.R;

public class SpacerViewFactory implements ViewCreator {

    @Override
    public View createView(Context context) {
        final Resources resources = context.getResources();

        final FrameLayout selfView = new FrameLayout(context);
        {
            selfView.setTag(R.id.tag_view_width, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The cast truncates, so 1dp gives 2px at density 2.0 but 0px at density 0.75.
            final int heightPx = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());
            selfView.setTag(R.id.tag_view_height, heightPx);

            selfView.setBackgroundColor(resources.getColor(android.R.color.transparent));
        }

        return selfView;
    }
}
