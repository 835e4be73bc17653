/*
 * Displays the products of a transaction, one row each with partner code, name, quantity and price
 * formatted to two decimals. The list passed to the constructor is the one shown. setData refills
 * it in place and rebinds every row.
 */
package ru.sydezo.cashless.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import ru.teltatia.nfp.models.product.ProductItem;
import ru.sydezo.cashless.R;

public class TransactionsProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ProductItem> productItems;
    private static final String PATTERN = "#,##0.00";

    public TransactionsProductAdapter(List<ProductItem> productItems) {
        this.productItems = productItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transactions_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates this ViewHolder type, so the cast always holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.code.setText(productItems.get(position).getPartnerCode());
        viewHolder.name.setText(productItems.get(position).getName());
        // The quantity is shown through intValue, so it appears as a whole int.
        viewHolder.quantity.setText(String.valueOf(productItems.get(position).getQuantity().intValue()));
        // Grouping with two decimals in the default locale, e.g. 12.5 becomes "12.50" where dot
        // separates decimals.
        NumberFormat formatter = new DecimalFormat(PATTERN);
        // When the price is null, the sum is left empty.
        if (productItems.get(position).getPrice() != null) {
            String format = formatter.format(productItems.get(position).getPrice());
            viewHolder.sum.setText(format);
        } else {
            viewHolder.sum.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return productItems.size();
    }

    /**
     * The list is cleared before adding, so passing the same list object empties it.
     * notifyDataSetChanged then rebinds all rows.
     */
    public void setData(List<ProductItem> data) {
        productItems.clear();
        productItems.addAll(data);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView code;
        private final TextView name;
        private final TextView quantity;
        private final TextView sum;

        ViewHolder(View itemView) {
            super(itemView);
            code = itemView.findViewById(R.id.code);
            name = itemView.findViewById(R.id.name);
            quantity = itemView.findViewById(R.id.quantity);
            sum = itemView.findViewById(R.id.sum);
        }
    }
}
