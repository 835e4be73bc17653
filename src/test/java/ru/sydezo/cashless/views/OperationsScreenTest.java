package ru.sydezo.cashless.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.sydezo.cashless.StandInsRule.await;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.entities.Product;
import ru.sydezo.cashless.managers.payment.impl.PaymentBySmnAndScmnNumber;
import ru.sydezo.cashless.network.api.RestApiFactoryImpl;
import ru.sydezo.cashless.repositories.impl.PaymentRepositoryImpl;
import ru.sydezo.cashless.views.fragments.TransactionFragment;
import ru.sydezo.cashless.views.fragments.TransactionsFragment;
import ru.teltatia.nfp.models.payment.PaymentIntent;

public class OperationsScreenTest extends ScreenTest {
    private static final String SCMN = "9643000012345678";

    /** Logs in, makes this many payments of a tea by SCMN (the app's own payment), opens the operations tab. */
    private RecyclerView operationsAfter(int payments) throws InterruptedException {
        // openMain must run first: it logs in before the payments are made, and it sets main,
        // which the tab click below needs.
        openMain();
        UserStorage storage = new UserStorage(app);
        PaymentRepositoryImpl repository = new PaymentRepositoryImpl(new RestApiFactoryImpl(storage, app));
        Product tea = new Product();
        tea.setPartnerCode("2001");
        tea.setAmount(new BigDecimal("35.00"));
        tea.setCurrency("643");
        BasketItem item = new BasketItem();
        item.setProduct(tea);
        item.setCount(1);
        for (int i = 0; i < payments; i++) {
            // A short pause between payments, so each one is made later than the one before; the
            // newest-first order checked below rests on that.
            Thread.sleep(2);
            new PaymentBySmnAndScmnNumber(storage, repository, List.of(item), SCMN)
                    .pay(tea.getAmount(), PaymentIntent.MAKE_TRANSACTION).blockingGet();
        }
        // screen() then waits until the content holds TransactionsFragment, since the tab switch
        // does not happen at once.
        main.findViewById(R.id.navigation_operations).performClick();
        return screen(TransactionsFragment.class).requireView().findViewById(R.id.transactionsList);
    }

    @Test
    public void operationsComeNewestFirstAndLoadMoreAddsTheNextPage() throws Exception {
        // Eleven payments is one more than the ten rows of a page, so a load-more row shows and
        // the second page holds exactly one operation.
        RecyclerView list = operationsAfter(11);
        // Kept in the order made: index 0 is the oldest payment and index 10 the newest.
        List<JsonObject> kept = standIns.backend.transactions();
        // Ten operations plus the load-more row at the end.
        await(() -> list.getAdapter().getItemCount() == 10 + 1);
        View newest = row(list, 0);
        assertEquals(kept.get(10).get("txRef").getAsString(), text(newest, R.id.transactionCode));
        assertEquals("35.00", text(newest, R.id.totalSum));
        assertEquals("DECREASE", text(newest, R.id.transactionType));
        // Position 10 is the eleventh row: the load-more footer after the ten operations.
        View loadMore = row(list, 10).findViewById(R.id.loadMore);
        assertEquals(View.VISIBLE, loadMore.getVisibility());

        loadMore.performClick();
        // One more row: the oldest payment, kept.get(0), joins at position 10 and the footer moves
        // to position 11.
        await(() -> list.getAdapter().getItemCount() == 11 + 1);
        assertEquals(kept.get(0).get("txRef").getAsString(), text(row(list, 10), R.id.transactionCode));
        // The footer's button is hidden once no further page is left.
        assertEquals(View.GONE, row(list, 11).findViewById(R.id.loadMore).getVisibility());
    }

    @Test
    public void anOperationsDetailsCancelItAndEmailItsReceipt() throws Exception {
        RecyclerView list = operationsAfter(1);
        JsonObject paid = standIns.backend.transactions().get(0);
        row(list, 0).performClick();
        View details = screen(TransactionFragment.class).requireView();
        // Details load after the screen opens, so the test waits until the shown txRef is the paid
        // one before reading other fields.
        await(() -> paid.get("txRef").getAsString().equals(text(details, R.id.txRef)));
        assertEquals("35.00", text(details, R.id.totalAmount));
        assertEquals(SCMN, text(details, R.id.card));
        assertEquals("Чай", text(row(details.findViewById(R.id.productsList), 0), R.id.name));
        assertTrue(details.findViewById(R.id.cancelTransaction).isEnabled());

        details.findViewById(R.id.cancelTransaction).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.transaction_fragment_confirmDialog_message), message(confirm));
        // Confirming sends the cancel; the success dialog that follows must be dismissed before
        // the e-mail dialogs can be found as the latest.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog(R.string.dialog_pay_success_title).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject cancel = standIns.backend.transactions().get(1);
        // A cancel of a payment is recorded as DECREASE_R for the payment's full 35.00.
        assertEquals("DECREASE_R", cancel.get("transactionStatus").getAsString());
        assertEquals(new BigDecimal("35.00"), cancel.get("totalAmount").getAsBigDecimal());
        // The cancel returns the 35.00 taken by the payment, so the card's balance is back to its
        // amount before the payment, 2000.00.
        assertEquals(new BigDecimal("2000.00"), standIns.backend.balance(SCMN));

        // "nobody" is not an e-mail address; the error dialog's text carries the reason given.
        assertEquals(app.getString(R.string.dialog_email_sendError, "Wrong e-mail address"), email("nobody"));
        assertEquals(app.getString(R.string.dialog_email_sendSuccess), email("cashier@example.ru"));
        // the server answers false for the same receipt to the same address: it is not sent again
        assertEquals(app.getString(R.string.dialog_email_sendError, "сервер не отправил письмо"), email("cashier@example.ru"));
        // Index 0 is the first recorded send; it must name the paid operation, not the cancel, and
        // the cashier's address.
        JsonObject sent = standIns.backend.emails().get(0);
        assertEquals(paid.get("transactionId"), sent.get("transactionId"));
        assertEquals("cashier@example.ru", sent.get("email").getAsString());
    }

    /** Sends the receipt through the e-mail button's dialog; returns the message of the answer dialog. */
    private String email(String address) {
        // Each call opens a new ask dialog from the details screen's button, so the helper can run
        // repeatedly.
        screen(TransactionFragment.class).requireView().findViewById(R.id.sentToEmail).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.transaction_fragment_emailDialog_email), message(ask));
        // The dialog's custom area; its first child is the address field.
        ViewGroup custom = ask.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(address);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the answer dialog by its title; closing it at the end keeps it from being
        // taken as the latest dialog by the next call.
        AlertDialog answer = dialog(R.string.dialog_email_title);
        String message = message(answer);
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }
}
