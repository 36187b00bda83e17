package app.cleaner.core.list;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** A list holder for items of type D, with the view helpers of BaseRecyclerViewAdapterHelper's holder. */
public abstract class BaseViewHolder2<D> extends BaseViewHolder {
    public BaseViewHolder2(View itemView) {
        super(itemView);
    }
}
