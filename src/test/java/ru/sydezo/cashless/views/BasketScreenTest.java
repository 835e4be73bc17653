/*
 * Robolectric tests of the basket tab. Rows are added through the app component's
 * ProductPresenter, then edited from the row buttons or paid with each scan type. Each payment
 * test first stores the scan type in UserStorage and then clicks pay. It answers the activity that
 * pay starts with a canned result through reply, then follows the dialogs that come up.
 * assertPaidAndCleared closes the success dialog, waits for the list to empty and checks the
 * balance the standIns backend holds for the account. The fields list and basket are set only by
 * basketOf, so every test that reads them calls it first.
 */
package ru.sydezo.cashless.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sydezo.cashless.StandInsRule.await;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.presenters.ProductPresenter;
import ru.sydezo.cashless.views.activities.BarcodeActivity;
import ru.sydezo.cashless.views.activities.PersonNumberActivity;
import ru.sydezo.cashless.views.fragments.BasketFragment;
import ru.sydezo.cashless.views.fragments.ConfirmDialog;

public class BasketScreenTest extends ScreenTest {
    private RecyclerView list;
    private View basket;

    /** The main screen on the basket tab, the prices loaded and these products added one by one. */
    private void basketOf(String... codes) {
        openMain();
        loadPrices();
        list = basket(0);
        basket = screen(BasketFragment.class).requireView();
        ProductPresenter products = CashierApplication.me().getAppComponent().getProductPresenter();
        for (int i = 0; i < codes.length; i++) {
            products.addProductToBasket(codes[i]);
            int rows = i + 1;
            // rows is an effectively final copy of i + 1 so the lambda can capture it; waiting for
            // each new row before adding the next keeps the rows in the order of codes.
            await(() -> list.getAdapter().getItemCount() == rows);
        }
    }

    /** Pays with this scan type: the pay button opens the screen the type names. */
    private void pay(ScanType type) {
        // Stored before the click, since pay picks the activity to start from the saved scan type.
        new UserStorage(app).changeScanType(type.getName());
        basket.findViewById(R.id.payButton).performClick();
    }

    /** Types the person number on PersonNumberActivity and applies it; returns its result. */
    private static Intent personNumber(Intent request, String number) {
        PersonNumberActivity screen = Robolectric.buildActivity(PersonNumberActivity.class, request).setup().get();
        ((EditText) screen.findViewById(R.id.manualCodeField)).setText(number);
        screen.findViewById(R.id.applyButton).performClick();
        // Applying must finish the activity, or getResultIntent would have no result to hand back
        // to the caller.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultIntent();
    }

    private void assertPaidAndCleared(String account, String balance) {
        dialog(R.string.dialog_pay_success_title).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The empty list is awaited only after the positive click on the success dialog, and only
        // then is the balance compared.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(new BigDecimal(balance), standIns.backend.balance(account));
    }

    @Test
    public void rowsCountUpAndDownDeleteAndClearWithTheTotal() {
        basketOf("1001", "2001");
        assertEquals("Борщ 120.00 x1", item(list, 0));
        assertEquals("Чай 35.00 x1", item(list, 1));
        // 155.00 is the 120.00 borscht plus the 35.00 tea.
        assertEquals("155.00", text(basket, R.id.totalSum));
        assertTrue(basket.findViewById(R.id.payButton).isEnabled());
        // At a count of 1 the decrement button is disabled; only removeBasketItem takes a row out.
        assertFalse(row(list, 1).findViewById(R.id.decBasketItem).isEnabled());

        row(list, 1).findViewById(R.id.incrementBasketItem).performClick();
        // 190.00 = 120.00 + 2 × 35.00; the total is awaited rather than read at once after the
        // click.
        await(() -> "190.00".equals(text(basket, R.id.totalSum)));
        assertEquals("Чай 35.00 x2", item(list, 1));
        row(list, 1).findViewById(R.id.decBasketItem).performClick();
        await(() -> "155.00".equals(text(basket, R.id.totalSum)));
        assertEquals("Чай 35.00 x1", item(list, 1));

        row(list, 0).findViewById(R.id.removeBasketItem).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Чай 35.00 x1", item(list, 0));
        assertEquals("35.00", text(basket, R.id.totalSum));

        basket.findViewById(R.id.cancelButton).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("0.00", text(basket, R.id.totalSum));
        // With the basket empty the total is 0.00 and pay is disabled.
        assertFalse(basket.findViewById(R.id.payButton).isEnabled());
    }

    @Test
    public void payByPersonNumberIsRefusedForAnUnknownOneAndConfirmedByPhotoForTheHolder() {
        basketOf("1001");
        pay(ScanType.PERSON_NUMBER);
        reply(PersonNumberActivity.class, request -> personNumber(request, "100200399"));
        AlertDialog refused = dialog(R.string.dialog_pay_error_title);
        // The refusal carries the backend's message for a number with no account; dismissing it
        // must leave the row, so the same basket can be paid again.
        assertEquals("Unknown account 100200399", message(refused));
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        pay(ScanType.PERSON_NUMBER);
        reply(PersonNumberActivity.class, request -> personNumber(request, "100200300"));
        AlertDialog photo = dialog(R.string.dialog_pay_confirm_title);
        assertEquals("Иванов Иван Иванович", text(photo.getWindow().getDecorView(), R.id.fio));
        assertEquals("112-233-445 95", text(photo.getWindow().getDecorView(), R.id.snils));
        // Checked while the photo dialog is open, showing nothing is charged before confirming;
        // 500.00 less the 120.00 borscht gives the 380.00 asserted after.
        assertEquals(new BigDecimal("500.00"), standIns.backend.balance("100200300"));
        photo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertPaidAndCleared("100200300", "380.00");
    }

    @Test
    public void payByBarcodeOfAShortAccountGoesMixedAndTakesItsBalance() {
        basketOf("1001");
        pay(ScanType.BARCODE);
        reply(BarcodeActivity.class, request -> scan(request, "4600000000015"));
        AlertDialog mixed = dialog(R.string.dialog_pay_mixed_title);
        // The message is also the failure text, so a mismatch prints it; 100.00 is the whole
        // account balance, short of the 120.00 total.
        assertTrue(message(mixed), message(mixed).contains("100.00"));
        mixed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertPaidAndCleared("4600000000015", "0.00");
        List<JsonObject> kept = standIns.backend.transactions();
        // The first kept transaction records only the 100.00 taken from the account, not the
        // 120.00 basket total.
        assertEquals(new BigDecimal("100.00"), kept.get(0).get("totalAmount").getAsBigDecimal());
    }

    @Test
    public void payByScmnScanSucceedsWithTheSpacesDropped() {
        basketOf("2001");
        pay(ScanType.CAMERA);
        reply(BarcodeActivity.class, request -> scan(request, "9643 0000 1234 5678"));
        // The account checked is the scanned value with its spaces removed; 1965.00 is the
        // expected balance once the 35.00 tea is paid.
        assertPaidAndCleared("9643000012345678", "1965.00");
    }

    @Test
    public void theConfirmDialogWithoutItsListenerOnlyCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The null first argument gives the dialog no listener; the positive button must still
        // close it without failing.
        ConfirmDialog.newInstance(null, "Иванов Иван Иванович", "112-233-445 95").show(host.getSupportFragmentManager(), "confirm");
        // show only schedules the fragment; running pending transactions makes the dialog exist
        // before dialog() looks for it.
        host.getSupportFragmentManager().executePendingTransactions();
        AlertDialog confirm = dialog(R.string.dialog_pay_confirm_title);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !confirm.isShowing());
    }
}
