/*
 * Lists transactions followed by one footer row holding a load-more button and an error block with
 * a retry button. getItemViewType marks the position just past the last item as the footer, and
 * onCreateViewHolder and onBindViewHolder choose the layout and binding by holder kind. Paging
 * goes through addData, which appends a page, stores whether more pages exist and refreshes the
 * footer. showError only sets its flag, so the error block changes once the footer is next bound.
 * Item clicks report the transaction id, and the footer buttons call the load-more and retry
 * listeners, which must be set before they are tapped.
 */
package ru.sydezo.cashless.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import ru.teltatia.nfp.models.transactions.TransactionItem;
import ru.sydezo.cashless.R;

public class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private LoadMoreClickListener loadMoreClickListener;
    private RetryClickListener retryClickListener;
    private static final String PATTERN = "#,##0.00";
    /**
     * One formatter is shared by all rows. It prints day, month and four-digit year separated by
     * dots, then hours and minutes on a 24-hour clock.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());

    /**
     * This marks the footer type. Item rows use the type from super, which the base adapter
     * returns as 0.
     */
    private static final int TYPE_FOOTER = 1;

    /**
     * Both flags are read only when the footer is bound: hasNext shows the load-more button and
     * isError shows the error block.
     */
    private boolean hasNext = false;
    private boolean isError = false;

    /**
     * This is the constructor's list, and addData grows it.
     */
    private final List<TransactionItem> transactionItems;

    public TransactionsAdapter(List<TransactionItem> transactionItems) {
        this.transactionItems = transactionItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.transaction_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.transactions_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Item rows read transactionItems at position. That index is in range because the only
        // position equal to the size is the footer.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.date.setText(DATE_FORMAT.format(transactionItems.get(position).getDateCreated()));
            NumberFormat formatter = new DecimalFormat(PATTERN);
            String format = formatter.format(transactionItems.get(position).getSum());
            viewHolder.totalSum.setText(format);
            // The status is shown through its toString text.
            viewHolder.transactionType.setText(transactionItems.get(position).getTransactionStatus().toString());
            viewHolder.transactionCode.setText(transactionItems.get(position).getTxRef());
            viewHolder.view.setOnClickListener(view -> onItemClickListener.onItemClick(transactionItems.get(position).getTransactionId()));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Footer listeners are attached on every bind, so the fields are read at tap time.
            viewHolder.loadMore.setOnClickListener(view -> loadMoreClickListener.onClick());
            viewHolder.retry.setOnClickListener(view -> retryClickListener.onClick());

            if (hasNext)
                viewHolder.loadMore.setVisibility(View.VISIBLE);
            else
                viewHolder.loadMore.setVisibility(View.GONE);

            if (isError)
                viewHolder.errorReason.setVisibility(View.VISIBLE);
            else
                viewHolder.errorReason.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are items and position 3 is the footer.
        if (position == transactionItems.size())
            return TYPE_FOOTER;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (transactionItems == null) return 0;
        // the footer row always follows the items
        if (transactionItems.size() == 0)
            return 1;
        // For example, 3 items give 4 rows. An empty list gives 1 row, the footer alone, which the
        // branch above returns and size + 1 would give too.
        return transactionItems.size() + 1;
    }

    /**
     * Nothing is notified here, so the change shows only when the footer is next bound, for
     * example by addData.
     */
    public void showError(boolean isError) {
        this.isError = isError;
    }

    public void addData(List<TransactionItem> newItems, boolean hasNext) {
        // getItemCount is size + 1 here, so startPosition - 1 is the footer's current position.
        int startPosition = getItemCount();
        int count = newItems.size();
        this.hasNext = hasNext;
        if (count == 0) {
            // An empty page inserts nothing. Only the footer is rebound, so the new hasNext hides
            // or shows load more.
            notifyItemRangeChanged(startPosition - 1, 1);
        } else {
            transactionItems.addAll(newItems);
            // New items go where the footer was and push it down. With 10 items and 5 new ones,
            // rows 10 to 14 are inserted and the footer moves from 10 to 15.
            notifyItemRangeInserted(startPosition - 1, count);
            // Rebinds the footer at its new position, getItemCount() - 1, so its load-more button
            // follows hasNext.
            notifyItemChanged(getItemCount() - 1);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreClickListener(LoadMoreClickListener loadMoreClickListener) {
        this.loadMoreClickListener = loadMoreClickListener;
    }

    public void setRetryClickListener(RetryClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private final Button loadMore;
        private final ConstraintLayout errorReason;
        private final Button retry;

        FooterViewHolder(View view) {
            super(view);
            loadMore = view.findViewById(R.id.loadMore);
            errorReason = view.findViewById(R.id.errorReason);
            retry = view.findViewById(R.id.retry);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView date;
        private final TextView totalSum;
        private final TextView transactionCode;
        private final View view;
        private final TextView transactionType;

        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.dateTransaction);
            totalSum = itemView.findViewById(R.id.totalSum);
            transactionCode = itemView.findViewById(R.id.transactionCode);
            view = itemView.findViewById(R.id.transactionCardView);
            transactionType = itemView.findViewById(R.id.transactionType);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String transactionId);
    }

    public interface LoadMoreClickListener {
        void onClick();
    }

    public interface RetryClickListener {
        void onClick();
    }
}
