/*
 * Binds a list of Category to TextView rows and reports the tapped row's code through a listener.
 * The list given to the constructor is kept, and setData changes it in place, so getData returns
 * that same live list. Each bind sets a fresh click listener that captures the category at that
 * position.
 */
package ru.sydezo.cashless.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.entities.Category;

/**
 * Category rows; a tap passes the category code. setData refills the held list without a
 * notification: the caller dispatches a diff.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    /**
     * Not copied from the constructor argument, so it must be a mutable list for setData's clear
     * and addAll.
     */
    private final List<Category> categories;

    public CategoryAdapter(List<Category> categories) {
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of category_item must be a TextView, or this cast throws ClassCastException.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.getName());
        // The listener field is read at tap time, so setOnItemClickListener must have been called
        // before the first tap, or the tap throws NullPointerException.
        holder.name.setOnClickListener(view -> onItemClickListener.onItemClick(category.getCode()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Returns the held list itself, so a later setData changes what the caller holds.
     */
    public List<Category> getData() {
        return categories;
    }

    /**
     * If newList is this same list, clear empties it before addAll and the adapter ends up empty.
     */
    public void setData(List<Category> newList) {
        categories.clear();
        categories.addAll(newList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        ViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String categoryCode);
    }
}
