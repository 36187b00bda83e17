/*
 * Renders one share channel per list row. It claims String items, maps each known channel key to
 * an icon and a title resource, and forwards row clicks to a listener supplied by the list
 * adapter.
 */
package com.bytedance.sdk.dp.proguard.share;

import android.view.View;

import com.bytedance.sdk.dp.R;

import app.ItemDelegate;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

public class ShareChannelAdapter extends ItemDelegate {

    private ShareChannelListAdapter.OnChannelClickListener listener;

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_share_dialog;
    }

    /**
     * Any String is claimed, including keys outside the three known channels; those get -1 from
     * the resource lookups below.
     */
    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof String;
    }

    @Override
    public void onBindViewHolder(ViewHolder2 holder, Object item, int position) {
        String channel = (String) item;
        holder.setImageResource(R.id.ttdp_iv_icon, getIconRes(channel));
        holder.setTextResource(R.id.ttdp_tv_title, getTitleRes(channel));
        // The listener is read when the click happens, not at bind time, so a listener set after
        // binding still receives clicks. With none set, clicks do nothing.
        holder.setOnClickListener(R.id.ttdp_ll_channel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChannelClick(channel);
                }
            }
        });
    }

    /**
     * Returns -1 when the key matches none of the three channel constants; a null key makes the
     * String switch throw NullPointerException.
     */
    public int getIconRes(String channel) {
        switch (channel) {
            case ShareChannels.CHANNEL_REPORT:
                return R.drawable.ttdp_share_report;
            case ShareChannels.CHANNEL_COPY_LINK:
                return R.drawable.ttdp_share_copylink;
            case ShareChannels.CHANNEL_PRIVACY_SETTING:
                return R.drawable.ttdp_share_privacy_setting;
            default:
                return -1;
        }
    }

    public int getTitleRes(String channel) {
        switch (channel) {
            case ShareChannels.CHANNEL_REPORT:
                return R.string.ttdp_str_report;
            case ShareChannels.CHANNEL_COPY_LINK:
                return R.string.ttdp_str_copylink;
            case ShareChannels.CHANNEL_PRIVACY_SETTING:
                return R.string.ttdp_str_privacy_setting;
            default:
                return -1;
        }
    }

    public void setListener(ShareChannelListAdapter.OnChannelClickListener listener) {
        this.listener = listener;
    }

}
