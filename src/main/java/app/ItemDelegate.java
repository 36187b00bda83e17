/*
 * Adapts ListItemType to delegate-style names. isForItem forwards to isForViewType, and bindView
 * casts the holder to the imported ViewHolder2 before calling onBindViewHolder.
 */
package app;

import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

/** {@link common.ListItemType} under the names isForViewType / onBindViewHolder. */
public abstract class ItemDelegate extends common.ListItemType {
    public abstract boolean isForViewType(Object item, int position);

    public abstract void onBindViewHolder(ViewHolder2 holder, Object item, int position);

    @Override
    public boolean isForItem(Object item, int position) {
        return isForViewType(item, position);
    }

    @Override
    public void bindView(com.bytedance.sdk.dp.proguard.adapter.ViewHolder2 holder, Object item, int position) {
        // The cast throws ClassCastException if the adapter passes a holder that is not the
        // imported ViewHolder2.
        onBindViewHolder((ViewHolder2) holder, item, position);
    }
}
