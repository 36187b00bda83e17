package com.bytedance.sdk.dp.proguard.videocard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;

import app.ui.DialogConfig;
import app.ui.VideoCardFooterData;
import app.ui.VideoCardHeaderData;

import java.util.ArrayList;
import java.util.List;

/** Builds a video-card row: a horizontal list of the header, the cards with their ad slots, the footer. */
final class VideoCardViewFactory {
    private VideoCardViewFactory() {
    }

    static View createView(Context context, DPWidgetVideoCardParams params, List<Object> items, List<Object> itemsWithAds,
                           int columns, DialogConfig adModel, String scene) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        VideoCardAdapter[] adapter = new VideoCardAdapter[1];
        // an ad's dislike reports its slot with no view: the slot leaves the row
        adapter[0] = new VideoCardAdapter(context, params, adModel, (view, position) -> {
            if (view == null && position >= 0 && position < adapter[0].getItems().size()) {
                adapter[0].getItems().remove(position);
                adapter[0].notifyItemRemoved(position);
            }
        }, list, columns);
        List<Object> rows = new ArrayList<>();
        rows.add(new VideoCardHeaderData());
        if (itemsWithAds != null) {
            rows.addAll(itemsWithAds);
        }
        rows.add(new VideoCardFooterData());
        adapter[0].setItems(rows);
        list.setAdapter(adapter[0]);
        return list;
    }
}
