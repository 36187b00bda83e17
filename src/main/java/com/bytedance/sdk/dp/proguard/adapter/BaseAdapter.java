/*
 * Drives a RecyclerView whose rows may be of mixed kinds. A subclass supplies an ordered list of
 * ListItemType objects once, at construction; each one decides whether it takes an item, gives a
 * layout, binds the row and handles its click. A type's index in that list is the view type, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder all look up the same list by that
 * index. setItems replaces the whole data list and redraws every row.
 */
package com.bytedance.sdk.dp.proguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.ListItemType;

/**
 * A list of mixed items: each item is shown by the first row type (of the subclass's factory,
 * createItemBinders or createItems, called from this constructor) that takes it.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<ViewHolder2> {
    protected final Context context;
    private final List<Object> items = new ArrayList<>();
    private final List<ListItemType> types = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
        // createItemBinders is tried first, and createItems only when that returns null. Both run
        // inside this constructor, so any subclass field assigned in the subclass constructor is
        // still unset while they run.
        List<? extends ListItemType> made = createItemBinders();
        if (made == null) {
            made = createItems();
        }
        if (made != null) {
            types.addAll(made);
        }
    }

    public List<? extends ListItemType> createItemBinders() {
        return null;
    }

    public List<? extends ListItemType> createItems() {
        return null;
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list
     * don't show. A null list empties the adapter.
     */
    public void setItems(List<Object> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changing it without a notify call leaves the view out of
     * step with the data.
     */
    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // The first type in list order that accepts the item wins, so a broad type placed before a
        // narrow one hides it. An item that no type accepts throws.
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isForItem(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("no row type for item " + position);
    }

    @NonNull
    @Override
    public ViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object layout = types.get(viewType).getLayoutId();
        // getLayoutId may give a ready View, used as it is, or an Integer layout resource, which
        // is inflated. Anything else fails the cast.
        View view = layout instanceof View ? (View) layout
                : LayoutInflater.from(parent.getContext()).inflate((Integer) layout, parent, false);
        return new com.bytedance.sdk.dp.proguard.holder.ViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder2 holder, int position) {
        ListItemType type = types.get(holder.getItemViewType());
        Object item = items.get(position);
        // set first, so that a row which binds its own root click keeps it
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the bound position can be stale after
            // inserts or moves. NO_POSITION means the row is being removed, so that click is
            // dropped.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                type.onItemClick(holder, items.get(at), at);
            }
        });
        type.bindView(holder, item, position);
    }
}
