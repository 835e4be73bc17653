/*
 * Binds basket items to rows that show the product name, the formatted amount and the count, with
 * remove, decrement and increment buttons. All three buttons report to one OnItemClickListener
 * with the item id and the clicked view's id, so the receiver tells the action apart by view id.
 * The list passed to the constructor is the one shown. setData and getData work on that same list,
 * and setData refills it in place without notifying the RecyclerView. Removed items get a red name
 * and a red remove icon.
 */
package ru.sydezo.cashless.views.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.entities.BasketItem;

public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private static final String PATTERN = "#,##0.00";

    /**
     * This is the caller's list object, kept as is, so refills by setData are also visible to the
     * caller.
     */
    private final List<BasketItem> basketItems;

    public BasketAdapter(List<BasketItem> basketItems) {
        this.basketItems = basketItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.basket_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        BasketItem basketItem = basketItems.get(position);

        holder.name.setText(basketItem.getProduct().getName());
        BigDecimal decimal = basketItem.getProduct().getAmount();
        // The pattern gives grouping and exactly two decimals using the default locale's symbols,
        // e.g. 1234.5 becomes "1,234.50" where comma groups and dot separates decimals.
        NumberFormat formatter = new DecimalFormat(PATTERN);
        String format = formatter.format(decimal);
        holder.amount.setText(format);
        holder.count.setText(String.valueOf(basketItem.getCount()));
        // Each click calls the listener without a null check, so setOnItemClickListener must be
        // called before any button can be pressed.
        holder.remove.setOnClickListener(view -> onItemClickListener.onItemClick(basketItem.getId(), view.getId()));
        holder.dec.setOnClickListener(view -> onItemClickListener.onItemClick(basketItem.getId(), view.getId()));
        holder.inc.setOnClickListener(view -> onItemClickListener.onItemClick(basketItem.getId(), view.getId()));

        // A count of 1 or less disables decrement, so the row can't lower the count below 1, while
        // 2 enables it again. Both branches set the state because holders are reused across items.
        if (basketItem.getCount().intValue() <= 1) {
            holder.dec.setEnabled(false);
        } else holder.dec.setEnabled(true);

        if (basketItem.getRemoved()) {
            holder.name.setTextColor(Color.RED);
            holder.remove.setColorFilter(Color.RED);
        } else {
            // A recycled row loses the tint; the amount is never tinted, so it keeps the default.
            holder.name.setTextColor(holder.amount.getTextColors());
            holder.remove.clearColorFilter();
        }
    }

    @Override
    public int getItemCount() {
        return basketItems.size();
    }

    /**
     * The list is cleared before adding, so passing the list returned by getData leaves it empty.
     */
    public void setData(final List<BasketItem> newList) {
        basketItems.clear();
        basketItems.addAll(newList);
    }

    public List<BasketItem> getData() {
        return basketItems;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView amount;
        private final TextView count;
        private final ImageButton remove;
        private final ImageButton dec;
        private final ImageButton inc;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameText);
            amount = itemView.findViewById(R.id.amountText);
            count = itemView.findViewById(R.id.count);
            remove = itemView.findViewById(R.id.removeBasketItem);
            dec = itemView.findViewById(R.id.decBasketItem);
            inc = itemView.findViewById(R.id.incrementBasketItem);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Long id, int viewId);
    }
}
