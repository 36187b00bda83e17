package app.cleaner.core.list;

import android.view.View;

/** A list item holder for data of type D (an ItemHolder, so BaseRecyclerViewAdapterHelper's setText, getView, ...). */
public class BaseViewHolder2<D> extends ItemHolder<D> {
    public BaseViewHolder2(View view) {
        super(view);
    }
}
