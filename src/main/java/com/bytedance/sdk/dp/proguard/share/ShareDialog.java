/*
 * Bottom-sheet dialog that lists share actions. The constructor reads the channel list from
 * SettingManager and keeps only known, distinct keys, or uses all three defaults when that list is
 * empty. onCreate then binds the list into a horizontal RecyclerView. A tap travels from the row
 * delegate through the list adapter's listener to onChannelSelected, which calls the matching
 * ShareListener method and closes the dialog. Enable setters must be called before the content is
 * created, and the listener is cleared on every dismiss.
 */
package com.bytedance.sdk.dp.proguard.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    private RecyclerView channelRecyclerView;
    private ShareChannelListAdapter channelAdapter;
    private View cancelView;
    private TextView cancelTextView;
    private List<String> channelNames;
    private ShareListener shareListener;

    /**
     * Shared by both cancel views, so either one closes the dialog.
     */
    private View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.ttdp_draw_share_dialog_style);
        initData();
    }

    /**
     * Works on a new ArrayList, so the filtering and removals below edit only this dialog's list.
     * Defaults apply only when the list is empty before filtering; if every entry is unknown, the
     * filtered list ends up empty and no channels are shown.
     */
    private void initData() {
        List<String> channels = SettingManager.getInstance().getChannelList();
        channelNames = new ArrayList<>(channels);
        if (!channelNames.isEmpty()) {
            filterValidChannels(channelNames);
        } else {
            channelNames = getDefaultChannels();
        }
    }

    /**
     * Rebuilds the list in place from a snapshot, keeping the first occurrence of each valid key
     * in its original order. For example, [copy_link, x, report, copy_link] becomes [copy_link,
     * report].
     */
    private void filterValidChannels(@NonNull List<String> channels) {
        List<String> tempList = new ArrayList<>(channels);
        channels.clear();
        for (int i = 0; i < tempList.size(); i++) {
            String channel = tempList.get(i);
            if (ShareChannels.ChannelValidator.isValidChannel(channel) &&
                !channels.contains(channel)) {
                channels.add(channel);
            }
        }
    }

    /**
     * Unknown keys call no listener but still dismiss. The callback has to run before dismiss,
     * because dismiss clears shareListener.
     */
    private void onChannelSelected(String channel) {
        switch (channel) {
            case ShareChannels.CHANNEL_REPORT:
                if (shareListener != null) {
                    shareListener.onReport();
                }
                break;
            case ShareChannels.CHANNEL_COPY_LINK:
                if (shareListener != null) {
                    shareListener.onCopyLink();
                }
                break;
            case ShareChannels.CHANNEL_PRIVACY_SETTING:
                if (shareListener != null) {
                    shareListener.onPrivacySetting();
                }
                break;
        }
        dismiss();
    }

    private List<String> getDefaultChannels() {
        List<String> defaultChannels = new ArrayList<>();
        defaultChannels.add(ShareChannels.CHANNEL_REPORT);
        defaultChannels.add(ShareChannels.CHANNEL_COPY_LINK);
        defaultChannels.add(ShareChannels.CHANNEL_PRIVACY_SETTING);
        return defaultChannels;
    }

    private void initViews() {
        cancelView = findViewById(R.id.ttdp_share_layout_cancel1);
        cancelTextView = findViewById(R.id.ttdp_share_layout_cancel2);
        cancelView.setOnClickListener(dismissClickListener);
        cancelTextView.setOnClickListener(dismissClickListener);
        channelRecyclerView = findViewById(R.id.ttdp_recycler_view);
        channelRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        channelAdapter = new ShareChannelListAdapter(getContext(),
            new ShareChannelListAdapter.OnChannelClickListener() {
                @Override
                public void onChannelClick(String channel) {
                    onChannelSelected(channel);
                }
            });
        // The adapter receives a copy of channelNames, so setReportEnabled or setCopyLinkEnabled
        // called after this point no longer changes the shown rows.
        List<Object> listItems = new ArrayList<>();
        listItems.addAll(channelNames);
        channelAdapter.setItems(listItems);
        channelRecyclerView.setAdapter(channelAdapter);
    }

    public static ShareDialog create(Context context) {
        return new ShareDialog(context);
    }

    /**
     * Only removal is supported: passing true does not restore a channel that was already removed.
     */
    public void setReportEnabled(boolean enabled) {
        if (!enabled && channelNames != null) {
            channelNames.remove(ShareChannels.CHANNEL_REPORT);
        }
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    public void setCopyLinkEnabled(boolean enabled) {
        if (!enabled && channelNames != null) {
            channelNames.remove(ShareChannels.CHANNEL_COPY_LINK);
        }
    }

    /**
     * Clears the listener on every close, so a dialog shown again needs setShareListener called
     * again before clicks are delivered.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        shareListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_draw_share_layout);
        if (getWindow() != null){
            try {
                getWindow().setWindowAnimations(R.style.ttdp_animation_share_style);
            } catch (Throwable ignored){}
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    /**
     * Applies layout parameters after super.show: bottom gravity, full width, content height, and
     * zero decor padding so the sheet reaches the screen edges.
     */
    @Override
    public void show() {
        super.show();
        if (getWindow() != null){
            try {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(params);
            } catch (Throwable ignored) {}
        }
    }

    public interface ShareListener {
        void onReport();
        void onCopyLink();
        void onPrivacySetting();
    }
}
