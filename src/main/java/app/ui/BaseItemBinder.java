package app.ui;

import com.bytedance.sdk.dp.proguard.adapter.ViewHolder2;

/** {@link common.ListItemType} that binds under the name bindData. */
public abstract class BaseItemBinder extends common.ListItemType {
    public abstract void bindData(ViewHolder2 holder, Object item, int position);

    @Override
    public void bindView(ViewHolder2 holder, Object item, int position) {
        bindData(holder, item, position);
    }
}
