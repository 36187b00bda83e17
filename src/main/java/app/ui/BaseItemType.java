/*
 * Adapts ListItemType's matching and binding to matchesData and bindData, casting the adapter's
 * holder to the holder-package ViewHolder2.
 */
package app.ui;

import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

/** {@link common.ListItemType} under the names matchesData / bindData. */
public abstract class BaseItemType extends common.ListItemType {
    public abstract boolean matchesData(Object item, int position);

    public abstract void bindData(ViewHolder2 holder, Object item, int position);

    @Override
    public boolean isForItem(Object item, int position) {
        return matchesData(item, position);
    }

    @Override
    public void bindView(com.bytedance.sdk.dp.proguard.adapter.ViewHolder2 holder, Object item, int position) {
        // The holder must be that holder-package type, or the cast throws ClassCastException.
        bindData((ViewHolder2) holder, item, position);
    }
}
