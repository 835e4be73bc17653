/*
 * Compares two BasketItem lists for DiffUtil. Rows match when their getId values are equal, and a
 * matched row counts as unchanged only when the items are equal.
 */
package ru.sydezo.cashless.views.adapters.diffs;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import ru.sydezo.cashless.entities.BasketItem;

/**
 * Diff between the adapter's list and a new one:
 * the same item by id, the same content by equals.
 */
public class BasketDiffUtilCallback extends DiffUtil.Callback {

    private final List<BasketItem> oldList;
    private final List<BasketItem> newList;

    public BasketDiffUtilCallback(List<BasketItem> oldList, List<BasketItem> newList) {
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
        // Objects.equals treats two null ids as equal, so items without an id match each other.
        return Objects.equals(oldList.get(oldItemPosition).getId(), newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only for pairs already matched by id, and a false result means the
        // row is redrawn.
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
