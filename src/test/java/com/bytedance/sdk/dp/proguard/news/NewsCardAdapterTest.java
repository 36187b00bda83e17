/*
 * Checks that NewsCardAdapter picks the card layout from each item. Image mode 1 gives the
 * big-image card, cell type 49 the video card and an EmptyHolder the ad frame. Image mode 3 gives
 * the small-image card, and an item with neither gives the title-only card. It then confirms that
 * a bound big card shows the text set through setStreet as its title.
 */
package com.bytedance.sdk.dp.proguard.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ui.EmptyHolder;
import app.ui.LocationInfo;

@RunWith(RobolectricTestRunner.class)
public class NewsCardAdapterTest {
    /**
     * The title text is stored with setStreet, and the bound card shows it in its title view.
     */
    private static LocationInfo item(String title, int imageMode, int cellType) {
        LocationInfo info = new LocationInfo();
        info.setStreet(title);
        info.setImageMode(imageMode);
        info.setCellType(cellType);
        return info;
    }

    @Test
    public void eachItemBindsTheCardItsImageModeAndCellTypeSelect() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        NewsCardAdapter adapter = new NewsCardAdapter(context, null, null, DPWidgetNewsParams.obtain(), "news");
        adapter.setItems(Arrays.asList(item("big", 1, 0), item("video", 0, 49), new EmptyHolder(),
                item("small", 3, 0), item("plain", 0, 0)));
        int[] views = {R.id.ttdp_news_big_image, R.id.ttdp_news_video_image, R.id.ttdp_news_item_ad_frame,
                R.id.ttdp_news_small_image, R.id.ttdp_news_title};
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < views.length; i++) {
            // Each row gets a fresh holder of the view type the adapter reports for that position,
            // as RecyclerView would ask for it.
            ViewHolder2 holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The row index in the message tells which card lacks its expected view.
            assertNotNull("row " + i, holder.itemView.findViewById(views[i]));
        }
        // A separate holder for row 0 checks the bound text and not only the layout.
        ViewHolder2 big = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(big, 0);
        assertEquals("big", ((TextView) big.itemView.findViewById(R.id.ttdp_news_title)).getText().toString());
    }
}
