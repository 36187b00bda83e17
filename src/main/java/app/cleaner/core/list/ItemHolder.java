package app.cleaner.core.list;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** A list item holder for data of type D; its binder fills it when the adapter binds an item. */
public class ItemHolder<D> extends BaseViewHolder {
    private HolderBinder<ItemHolder<D>, D> binder;

    public ItemHolder(View view) {
        super(view);
    }

    public void setBinder(HolderBinder binder) {
        this.binder = binder;
    }

    public void bind(D data) {
        if (binder != null) {
            binder.onBind(this, data);
        }
    }

    /** Fills a holder with an item. */
    public interface HolderBinder<H, D> {
        void onBind(H holder, D data);
    }
}
