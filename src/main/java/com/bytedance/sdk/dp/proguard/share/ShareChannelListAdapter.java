package com.bytedance.sdk.dp.proguard.share;

import android.content.Context;

import app.ItemDelegate;
import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with a single delegate for String channel items.
 */
public class ShareChannelListAdapter extends BaseAdapter {

    private ShareChannelAdapter channelAdapter;

    public ShareChannelListAdapter(Context context, OnChannelClickListener listener) {
        super(context);
        // the base constructor may already have created the delegate through createItems()
        if (channelAdapter != null) {
            channelAdapter.setListener(listener);
        }
    }

    @Override
    public List<ItemDelegate> createItems() {
        List<ItemDelegate> items = new ArrayList<>();
        // Created once and reused, so every createItems call returns the same delegate and the
        // listener set in the constructor stays attached.
        if (channelAdapter == null) {
            channelAdapter = new ShareChannelAdapter();
        }
        items.add(channelAdapter);
        return items;
    }

    public interface OnChannelClickListener {

        void onChannelClick(String channel);
    }
}
