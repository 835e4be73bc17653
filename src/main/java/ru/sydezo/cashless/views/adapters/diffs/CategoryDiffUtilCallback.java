/*
 * Compares two Category lists for DiffUtil. Rows match by getCode, and a matched row counts as
 * unchanged only when the categories are equal.
 */
package ru.sydezo.cashless.views.adapters.diffs;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import ru.sydezo.cashless.entities.Category;

/**
 * Diff between the adapter's list and a new one:
 * the same item by code, the same content by equals.
 */
public class CategoryDiffUtilCallback extends DiffUtil.Callback {

    private final List<Category> oldList;
    private final List<Category> newList;

    public CategoryDiffUtilCallback(List<Category> oldList, List<Category> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Two categories with null codes are treated as the same item, because Objects.equals
        // returns true for null and null.
        return Objects.equals(oldList.get(oldItemPosition).getCode(), newList.get(newItemPosition).getCode());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only after areItemsTheSame, and a false result refreshes that row in
        // place.
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
