/*
 * A related-news list adapter with three row types, each a holder created by createItems. The
 * constructor hands one NewsRelatedListener to all three holders, and the nested interface maps
 * the video rows' listener methods onto the detail page's own names.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.DetailParams;
import app.ui.DialogConfig;
import common.ListItemType;
import common.RelatedRequest;

/** The related news under a detail page: ad rows, video rows and image rows. */
public class NewsRelatedAdapter extends BaseAdapter {
    private NewsRelatedAdHolder adHolder;
    private NewsRelatedVideoBinder videoBinder;
    private NewsRelatedImageHolder imageHolder;

    public NewsRelatedAdapter(Context context, NewsRelatedListener listener) {
        super(context);
        // The holders are assigned only in createItems, so by this point that method must already
        // have run during the base constructor.
        adHolder.setListener(listener);
        videoBinder.setListener(listener);
        imageHolder.setListener(listener);
    }

    @Override
    public List<ListItemType> createItems() {
        List<ListItemType> types = new ArrayList<>();
        // Each holder is kept in its field as well as returned, so the constructor can give it the
        // listener.
        types.add(adHolder = new NewsRelatedAdHolder());
        types.add(videoBinder = new NewsRelatedVideoBinder());
        types.add(imageHolder = new NewsRelatedImageHolder());
        return types;
    }

    /** The detail page's side of its related list; the video rows' names map onto it. */
    public interface NewsRelatedListener extends NewsDetailRelated.Listener {
        DialogConfig getAdModel();

        void onDislike(View view, int position);

        String getOption();

        RelatedRequest getParams();

        void onDetailOpened();

        @Override
        default String getCategory() {
            // Example: a video row asking for its category gets the value of getOption.
            return getOption();
        }

        @Override
        default DetailParams getDetailParams() {
            // A RelatedRequest is returned here as the DetailParams the video rows expect.
            return getParams();
        }

        @Override
        default void onRelatedClick() {
            onDetailOpened();
        }
    }
}
