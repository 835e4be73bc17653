/*
 * Shows products as rows with name, formatted amount and an image loaded through Picasso, plus a
 * basket button and an info button. The basket button passes the product's partner code to
 * OnItemClickListener, and the info button passes the whole Product to OnItemInfoClickListener.
 * Both listeners must be set before their buttons are tapped, since the calls are not
 * null-checked. setData refills the constructor's list in place and redraws every row.
 */
package ru.sydezo.cashless.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.entities.Product;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private OnItemInfoClickListener onItemInfoClickListener;
    private static final String PATTERN = "#,##0.00";

    /**
     * This is the same list object the constructor received and getData returns.
     */
    private final List<Product> products;

    public List<Product> getData() {
        return products;
    }

    public ProductsAdapter(List<Product> products) {
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(products.get(position).getName());
        // Prints two decimals with grouping in the default locale, e.g. 5 prints as "5.00" where
        // dot is the decimal separator.
        NumberFormat formatter = new DecimalFormat(PATTERN);
        String format = formatter.format(products.get(position).getAmount());
        holder.amount.setText(format);
        if (products.get(position).getImage() != null) {
            // Picasso loads the image into the view asynchronously, and if loading fails it shows
            // the error drawable instead.
            Picasso.with(holder.image.getContext())
                    .load(products.get(position).getImage())
                    .error(R.drawable.ic_error_black_24dp)
                    .into(holder.image);
        } else {
            // A recycled row drops the image of the product it showed before.
            Picasso.with(holder.image.getContext()).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
        // The position is captured at bind time, and the handler reads the product at that index
        // from the list when tapped.
        holder.toBasket.setOnClickListener(view -> onItemClickListener.onItemClick(products.get(position).getPartnerCode()));
        holder.infoButton.setOnClickListener(view -> onItemInfoClickListener.onItemClick(products.get(position)));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The list is cleared before addAll, so passing getData() itself leaves it empty.
     * notifyDataSetChanged rebinds all rows.
     */
    public void setData(List<Product> newList) {
        products.clear();
        products.addAll(newList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView amount;
        private final ImageView image;
        private final Button toBasket;
        private final ImageView infoButton;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameText);
            amount = itemView.findViewById(R.id.amountText);
            image = itemView.findViewById(R.id.imageView);
            toBasket = itemView.findViewById(R.id.toBasket);
            infoButton = itemView.findViewById(R.id.infoButton);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String partnerCode);
    }

    public interface OnItemInfoClickListener {
        void onItemClick(Product product);
    }
}
