package com.bytedance.sdk.dp.proguard.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ui.AdItemBase;
import app.ui.AdManager;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;
import app.ui.LocationInfo;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class GridPresenterTest {
    @Test
    public void refreshPutsAnAdSlotBeforeTheThirdVideoAndTheAdCellHoldsTheAdView() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[{\"group_id\":1,\"title\":\"a\"},"
                    + "{\"group_id\":2,\"title\":\"b\"},{\"group_id\":3,\"title\":\"c\"},{\"group_id\":4,\"title\":\"d\"}]}"));
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty("dp.server", server.url("").toString().replaceAll("/$", ""));
            View adView = new View(RuntimeEnvironment.getApplication());
            DialogConfig adModel = DialogConfig.create("grid").setTitle("grid_ad");
            AdManager.getInstance().putAd(adModel, new AdItemBase() {
                @Override
                public View getView() {
                    return adView;
                }

                @Override
                public long getCreateTime() {
                    return 0;
                }
            });
            List<List> pages = new ArrayList<>();
            GridPresenter presenter = new GridPresenter();
            presenter.setGridParams(DPWidgetGridParams.obtain(), "grid");
            presenter.setAdModelAndId(adModel);
            presenter.attachView((refresh, data) -> pages.add(data));
            presenter.refresh();
            for (int i = 0; i < 300 && pages.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            List<Object> page = pages.get(0);
            assertEquals(5, page.size());
            assertEquals("b", ((LocationInfo) page.get(1)).getTitle());
            assertTrue(page.get(2) instanceof EmptyHolder);
            assertEquals("c", ((LocationInfo) page.get(3)).getTitle());

            RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
            list.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 2));
            GridItemProvider cells = new GridItemProvider(RuntimeEnvironment.getApplication(), null,
                    DPWidgetGridParams.obtain(), list, adModel, "grid");
            cells.setItems(page);
            ViewHolder2 holder = cells.createViewHolder(list, cells.getItemViewType(2));
            cells.bindViewHolder(holder, 2);
            FrameLayout frame = holder.getView(R.id.ttdp_grid_item_ad_frame);
            assertSame(adView, frame.getChildAt(0));
        } finally {
            System.clearProperty("dp.server");
        }
    }
}
