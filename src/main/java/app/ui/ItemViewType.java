package app.ui;

import com.bytedance.sdk.dp.proguard.adapter.ViewHolder2;

/** {@link BaseItemType} whose rows are made by createView and matched by isMatch; it binds in bindView. */
public abstract class ItemViewType extends BaseItemType {
    public abstract Object createView();

    public abstract boolean isMatch(Object item, int position);

    @Override
    public abstract void bindView(ViewHolder2 holder, Object item, int position);

    @Override
    public Object getLayoutId() {
        return createView();
    }

    @Override
    public boolean matchesData(Object item, int position) {
        return isMatch(item, position);
    }

    @Override
    public void bindData(com.bytedance.sdk.dp.proguard.holder.ViewHolder2 holder, Object item, int position) {
        bindView(holder, item, position);
    }
}
