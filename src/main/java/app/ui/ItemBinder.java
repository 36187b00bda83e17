/*
 * Adapts ListItemType's three hooks (layout id, item match, view binding) to the abstract
 * getLayout, isMatch and bind that subclasses implement; each override only forwards its
 * arguments.
 */
package app.ui;

import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

/** {@link common.ListItemType} under the names getLayout / isMatch / bind. */
public abstract class ItemBinder extends common.ListItemType {
    public abstract Object getLayout();

    public abstract boolean isMatch(Object item, int position);

    public abstract void bind(ViewHolder2 holder, Object item, int position);

    @Override
    public Object getLayoutId() {
        return getLayout();
    }

    @Override
    public boolean isForItem(Object item, int position) {
        return isMatch(item, position);
    }

    @Override
    public void bindView(com.bytedance.sdk.dp.proguard.adapter.ViewHolder2 holder, Object item, int position) {
        // The adapter package's ViewHolder2 is cast to the holder package's ViewHolder2 imported
        // here; a holder of another class throws ClassCastException.
        bind((ViewHolder2) holder, item, position);
    }
}
