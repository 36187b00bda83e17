package com.bytedance.sdk.dp.proguard.holder;

import android.view.View;

/** The content lists' row under its second name; {@link com.bytedance.sdk.dp.proguard.adapter.BaseAdapter} makes these. */
public class ViewHolder2 extends com.bytedance.sdk.dp.proguard.adapter.ViewHolder2 {
    public ViewHolder2(View itemView) {
        super(itemView);
    }
}
