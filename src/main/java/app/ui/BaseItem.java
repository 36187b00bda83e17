/*
 * Adapts ListItemType's three callbacks to createItemView, matches and bindView, so subclasses
 * implement only these. The holder passed in from the adapter package is cast to the holder
 * package's ViewHolder2 type.
 */
package app.ui;

import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

/** {@link common.ListItemType} under the names createItemView / matches / bindView. */
public abstract class BaseItem extends common.ListItemType {
    public abstract Object createItemView();

    public abstract boolean matches(Object item, int position);

    public abstract void bindView(ViewHolder2 holder, Object item, int position);

    @Override
    public Object getLayoutId() {
        // Whatever createItemView returns serves as the layout id.
        return createItemView();
    }

    @Override
    public boolean isForItem(Object item, int position) {
        return matches(item, position);
    }

    @Override
    public void bindView(com.bytedance.sdk.dp.proguard.adapter.ViewHolder2 holder, Object item, int position) {
        // The holder must be an instance of the holder-package ViewHolder2, or the cast throws
        // ClassCastException.
        bindView((ViewHolder2) holder, item, position);
    }
}
