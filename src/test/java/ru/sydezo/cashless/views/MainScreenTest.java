/*
 * Robolectric tests of the main activity: tab navigation, price download and browsing, the menu
 * scan, the card certificate check, both settings screens and logout, plus direct rebinding checks
 * on three adapters. Most tests start from openMain and drive the activity through its views and
 * menu items. Activities it starts are built by hand from the recorded Intent, and their results
 * are fed back through receiveResult or reply. Shared preferences named nspk.fes.api hold the FES
 * settings that the certificate test overwrites and the NSPK settings test reads back.
 * presentCardAndList clears CardTestKit in a finally block, so one read's card never carries into
 * the next.
 */
package ru.sydezo.cashless.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sydezo.cashless.StandInsRule.await;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.card.CardTestKit;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.entities.Product;
import ru.sydezo.cashless.views.activities.BarcodeActivity;
import ru.sydezo.cashless.views.activities.CheckListCertActivity;
import ru.sydezo.cashless.views.activities.NspkSettingsActivity;
import ru.sydezo.cashless.views.activities.SettingsActivity;
import ru.sydezo.cashless.views.activities.StartActivity;
import ru.sydezo.cashless.views.adapters.BasketAdapter;
import ru.sydezo.cashless.views.adapters.ProductsAdapter;
import ru.sydezo.cashless.views.adapters.TransactionsProductAdapter;
import ru.sydezo.cashless.views.fragments.BasketFragment;
import ru.sydezo.cashless.views.fragments.CategoriesFragment;
import ru.sydezo.cashless.views.fragments.ProductsFragment;
import ru.sydezo.cashless.views.fragments.TransactionsFragment;
import ru.teltatia.nfp.models.product.ProductItem;

public class MainScreenTest extends ScreenTest {

    @Test
    public void theThreeTabsOpenCategoriesBasketAndOperations() {
        openMain();
        // After each tab click, screen looks up the fragment of the expected class, and the title
        // is compared with that tab's string.
        screen(CategoriesFragment.class);
        assertEquals(app.getString(R.string.categories_title), main.getTitle().toString());
        main.findViewById(R.id.navigation_dashboard).performClick();
        screen(BasketFragment.class);
        assertEquals(app.getString(R.string.basket_title), main.getTitle().toString());
        main.findViewById(R.id.navigation_operations).performClick();
        screen(TransactionsFragment.class);
        assertEquals(app.getString(R.string.transactions_fragment_title), main.getTitle().toString());
        main.findViewById(R.id.navigation_home).performClick();
        screen(CategoriesFragment.class);
    }

    @Test
    public void downloadedPricesShowACategorysProductsWhoseButtonAddsToTheBasket() {
        openMain();
        View download = screen(CategoriesFragment.class).requireView().findViewById(R.id.downloadPrice);
        // Before any download the category list is empty; this toast appears and the download
        // button is shown.
        toast(app.getString(R.string.categories_emptyMessage));
        assertEquals(View.VISIBLE, download.getVisibility());
        RecyclerView categories = loadPrices();
        // Once prices are loaded the button is only required not to be VISIBLE, so either GONE or
        // INVISIBLE passes.
        assertNotEquals(View.VISIBLE, download.getVisibility());
        assertEquals("Горячие блюда", ((TextView) row(categories, 0)).getText().toString());
        TextView drinks = (TextView) row(categories, 1);
        assertEquals("Напитки", drinks.getText().toString());

        drinks.performClick();
        RecyclerView products = screen(ProductsFragment.class).requireView().findViewById(R.id.productsList);
        assertEquals(app.getString(R.string.products_title), main.getTitle().toString());
        // Products appear after the category click, so the count of the two drinks is awaited.
        await(() -> products.getAdapter().getItemCount() == 2);
        View tea = row(products, 0);
        assertEquals("Чай", text(tea, R.id.nameText));
        assertEquals("35.00", text(tea, R.id.amountText));
        assertEquals("Компот", text(row(products, 1), R.id.nameText));
        tea.findViewById(R.id.toBasket).performClick();
        toast(app.getString(R.string.products_productAdded));

        // The toolbar's home item leads from products back to categories.
        shadowOf(main).clickMenuItem(android.R.id.home);
        screen(CategoriesFragment.class);
        // The tea added from its product row shows up as a basket row with count 1.
        assertEquals("Чай 35.00 x1", item(basket(1), 0));
    }

    @Test
    public void theMenuScanAddsTheScannedProductAndScansAgain() {
        openMain();
        loadPrices();
        shadowOf(main).clickMenuItem(R.id.scan_button);
        // One menu click is followed by three replies, which works only because the scanner is
        // started again after each result.
        reply(BarcodeActivity.class, request -> scan(request, "1002"));
        toast(app.getString(R.string.mainActivity_productAdded));
        reply(BarcodeActivity.class, request -> scan(request, "1002"));
        toast(app.getString(R.string.mainActivity_productAdded));
        reply(BarcodeActivity.class, request -> scan(request, "9999"));
        toast(app.getString(R.string.mainActivity_productNotExist));
        // Two scans of 1002 make one row with count 2, and the unknown 9999 adds nothing.
        assertEquals("Котлета с пюре 185.50 x2", item(basket(1), 0));
    }

    @Test
    public void theCertificateListReadsACardAndShowsItsCertificatesOrWhatWentWrong() {
        openMain();
        // With no card presented the check screen runs out of time and reports through the timeout
        // toast.
        presentCardAndList(null); // none: the check screen times out
        toast("Время истекло, повторите попытку");
        // commit writes the key synchronously, before the next read starts; a key the FES server
        // does not hold makes it refuse the request.
        app.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE).edit().putString("nspk.fes.api-key", "other").commit();
        presentCardAndList("2200701234567896");
        toast("Wrong API key");
        // Putting back the server's own key lets the third read succeed.
        app.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE).edit().putString("nspk.fes.api-key", standIns.fes.apiKey()).commit();
        presentCardAndList("2200701234567896");
        AlertDialog list = dialog(R.string.menu_main_certificates);
        assertEquals(1, list.getListView().getCount());
        // One certificate is listed, its line joining code, count and a limit formatted with
        // grouping.
        assertEquals("EC-0002: 2 шт., до 1,500.00", list.getListView().getItemAtPosition(0));
        // No log message may contain the card number that was just read.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> String.valueOf(log.msg).contains("2200701234567896")));

        // With emvOptV2 null the read ends in the same timeout toast as with no card.
        CashierApplication.me().emvOptV2 = null; // the terminal's service not bound
        presentCardAndList("2200701234567896");
        toast("Время истекло, повторите попытку");
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"}) // the adapters' own holder types are not visible here
    public void recycledRowsShowNothingOfTheirLastItem() {
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));
        Product soup = new Product();
        soup.setName("Борщ");
        soup.setAmount(new BigDecimal("120.00"));
        BasketItem gone = new BasketItem();
        gone.setProduct(soup);
        gone.setCount(1);
        // The removed item is bound first and the kept one second into the same holder; after
        // rebinding, name and amount must share one color, so the removed row's styling does not
        // carry over.
        gone.setRemoved(true);
        BasketItem kept = new BasketItem();
        kept.setProduct(soup);
        kept.setCount(1);
        kept.setRemoved(false);
        RecyclerView.Adapter basket = new BasketAdapter(new ArrayList<>(List.of(gone, kept)));
        RecyclerView.ViewHolder row = basket.createViewHolder(parent, 0);
        basket.bindViewHolder(row, 0);
        basket.bindViewHolder(row, 1);
        assertEquals(((TextView) row.itemView.findViewById(R.id.amountText)).getCurrentTextColor(),
                ((TextView) row.itemView.findViewById(R.id.nameText)).getCurrentTextColor());

        RecyclerView.Adapter products = new ProductsAdapter(new ArrayList<>(List.of(soup))); // no image
        row = products.createViewHolder(parent, 0);
        ImageView image = row.itemView.findViewById(R.id.imageView);
        // Preset so the assertion shows binding a product without an image clears the view instead
        // of keeping the old picture.
        image.setImageResource(R.drawable.ic_error_black_24dp); // left by the row's last product
        products.bindViewHolder(row, 0);
        assertNull(image.getDrawable());

        ProductItem priced = new ProductItem();
        priced.setQuantity(BigDecimal.ONE);
        priced.setPrice(new BigDecimal("35.00"));
        // The second item has no price; rebinding the holder with it must blank the sum the priced
        // item wrote.
        ProductItem unpriced = new ProductItem();
        unpriced.setQuantity(BigDecimal.ONE);
        RecyclerView.Adapter items = new TransactionsProductAdapter(new ArrayList<>(List.of(priced, unpriced)));
        row = items.createViewHolder(parent, 0);
        items.bindViewHolder(row, 0);
        items.bindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.sum));
    }

    /** Presents this card to the terminal stand-in and reads it through the menu's check screen. */
    private void presentCardAndList(String pan) {
        CardTestKit.terminalCard(pan, null, 100);
        try {
            shadowOf(main).clickMenuItem(R.id.action_certificates);
            // The menu click only records the Intent; the check activity is built from it by hand
            // and its result passed back to main.
            Intent request = shadowOf(main).getNextStartedActivity();
            CheckListCertActivity check = Robolectric.buildActivity(CheckListCertActivity.class, request).setup().get();
            // The check screen finishes by itself after a read or a timeout; its result code and
            // intent are read only after that.
            await(check::isFinishing);
            shadowOf(main).receiveResult(request, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        } finally {
            // In finally, so a failed read still leaves no card presented for the next call or
            // test.
            CardTestKit.clear();
        }
    }

    @Test
    public void settingsOfferTheCashiersScanTypesAndSaveTheChosenOne() {
        openMain();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Spinner types = settings.findViewById(R.id.scanType);
        // Selecting by ordinal relies on the spinner listing ScanType values in declaration order,
        // one entry each.
        assertEquals(ScanType.values().length, types.getCount());
        // At first the spinner shows PERSON_NUMBER's name.
        assertEquals(ScanType.PERSON_NUMBER.getName(), types.getSelectedItem());
        types.setSelection(ScanType.BARCODE.ordinal());
        settings.findViewById(R.id.saveSettings).performClick();
        toast(app.getString(R.string.settings_saveMessage));
        assertEquals(ScanType.BARCODE.getName(), new UserStorage(app).getUser().getScanType());
    }

    @Test
    public void nspkSettingsShowAndSaveTheFesPreferences() {
        openMain();
        shadowOf(main).clickMenuItem(R.id.action_settings_nspk);
        NspkSettingsActivity nspk = Robolectric.buildActivity(NspkSettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The base path field is filled from the saved preference, which points at standIns.fes.
        assertEquals(standIns.fes.baseUrl(), text(nspk.getWindow().getDecorView(), R.id.nspk_fes_base_path));
        ((EditText) nspk.findViewById(R.id.nspk_fes_read_timeout)).setText("1500");
        ((EditText) nspk.findViewById(R.id.nspk_cash_box_number)).setText("cashbox-7");
        ((EditText) nspk.findViewById(R.id.nspk_fes_api_key)).setText("");
        // After save the timeout is read back as the int 1500; the emptied API key leaves no key
        // at all, and the untouched base path keeps its value.
        nspk.findViewById(R.id.saveNspkSettingsBtn).performClick();
        toast(app.getString(R.string.settings_saveMessage));
        SharedPreferences fes = app.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE);
        assertEquals(1500, fes.getInt("nspk.fes.read-timeout", 0));
        assertEquals("cashbox-7", fes.getString("nspk.fes.cashbox-id", null));
        assertEquals(standIns.fes.baseUrl(), fes.getString("nspk.fes.base-path", null));
        assertFalse(fes.contains("nspk.fes.api-key"));
    }

    @Test
    public void logoutAfterConfirmationForgetsTheCashierAndReturnsToStart() {
        openMain();
        shadowOf(main).clickMenuItem(R.id.action_logout);
        // The logout question is not looked up by title: the latest dialog is taken and its
        // message compared.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.logout_confirm_message), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(main::isFinishing);
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Once the cashier is forgotten, UserStorage reports an empty auth token.
        assertEquals("", new UserStorage(app).getUser().getAuthToken());
    }
}
