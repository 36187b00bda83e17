package common;

import com.bytedance.sdk.dp.proguard.adapter.ViewHolder2;

/** A row type of {@link com.bytedance.sdk.dp.proguard.adapter.BaseAdapter}: its layout, the items it takes, how it binds one. */
public abstract class ListItemType {
    /** A layout resource id, or the row's View itself. */
    public abstract Object getLayoutId();

    public abstract boolean isForItem(Object item, int position);

    public abstract void bindView(ViewHolder2 holder, Object item, int position);

    public void onItemClick(ViewHolder2 holder, Object item, int position) {
    }
}
