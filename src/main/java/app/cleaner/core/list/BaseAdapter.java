package app.cleaner.core.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list of items; each holder binds its own item. */
public abstract class BaseAdapter<D> extends RecyclerView.Adapter<ItemHolder<D>> {
    private final List<D> items = new ArrayList<>();

    public void setItems(List<D> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder<D> holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
