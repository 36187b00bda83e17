/*
 * A RecyclerView adapter over a plain list of cards. Each card's layout id is its view type, so
 * onCreateViewHolder can inflate that id directly. addItem and clearItems make no notify call, so
 * the caller announces changes itself.
 */
package app.weather.feature.home.base.list.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.core.list.BaseItemHolder;

/** A RecyclerView adapter of cards: each card brings its layout, binds its holder and handles taps. */
public class ItemList<T extends BaseCard> extends RecyclerView.Adapter<BaseItemHolder<T>> {
    private final List<T> cards = new ArrayList<>();

    public void addItem(T card) {
        cards.add(card);
    }

    public void clearItems() {
        cards.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Cards that share a layout share a view type, so their holders are recycled between them.
        return cards.get(position).layoutId;
    }

    @NonNull
    @Override
    public BaseItemHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseItemHolder<T>(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder<T> holder, int position) {
        T card = cards.get(position);
        card.bindItem(holder);
        // The listener is set again on each bind, so a recycled holder's tap reaches the card now
        // bound to it.
        holder.itemView.setOnClickListener(v -> card.onItemClick(v.getContext()));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
