/*
 * Compares two Product lists for DiffUtil. Rows match by getPartnerCode, and a matched row counts
 * as unchanged only when the products are equal.
 */
package ru.sydezo.cashless.views.adapters.diffs;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import ru.sydezo.cashless.entities.Product;

/**
 * Diff between the adapter's list and a new one:
 * the same item by partner code, the same content by equals.
 */
public class ProductDiffUtilCallback extends DiffUtil.Callback {

    private final List<Product> oldList;
    private final List<Product> newList;

    public ProductDiffUtilCallback(List<Product> oldList, List<Product> newList) {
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
        // Two products with null partner codes count as the same item, because Objects.equals
        // returns true for null and null.
        return Objects.equals(oldList.get(oldItemPosition).getPartnerCode(), newList.get(newItemPosition).getPartnerCode());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only for pairs already matched by partner code, and a false result
        // redraws the row.
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
