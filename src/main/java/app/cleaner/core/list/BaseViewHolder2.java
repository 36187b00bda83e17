package app.cleaner.core.list;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** A list item holder for data of type D (BaseRecyclerViewAdapterHelper's holder: setText, getView, ...). */
public class BaseViewHolder2<D> extends BaseViewHolder {
    public BaseViewHolder2(View view) {
        super(view);
    }
}
