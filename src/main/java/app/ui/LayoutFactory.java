/*
 * Creates a vertical LinearLayout for the given context. MATCH_PARENT width and height are stored
 * only as view tags under the tag_layout_width and tag_layout_height ids. No LayoutParams are set
 * here.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.base.widget.layout.res.R;

/**
 * 创建竖直方向LinearLayout的工厂方法
 */
public class LayoutFactory implements ViewFactory {
    @Override
    public View createView(Context mContext) {
        mContext.getResources();
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setTag(R.id.tag_layout_width, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setTag(R.id.tag_layout_height, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }
}
