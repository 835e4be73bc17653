package ru.sydezo.cashless.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.sydezo.cashless.StandInsRule.await;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.card.CardTestKit;
import ru.sydezo.cashless.views.activities.BarcodeActivity;
import ru.sydezo.cashless.views.activities.CheckListCertActivity;
import ru.sydezo.cashless.views.activities.NspkSettingsActivity;
import ru.sydezo.cashless.views.activities.SettingsActivity;
import ru.sydezo.cashless.views.activities.StartActivity;
import ru.sydezo.cashless.views.fragments.BasketFragment;
import ru.sydezo.cashless.views.fragments.CategoriesFragment;
import ru.sydezo.cashless.views.fragments.ProductsFragment;
import ru.sydezo.cashless.views.fragments.TransactionsFragment;

public class MainScreenTest extends ScreenTest {

    @Test
    public void theThreeTabsOpenCategoriesBasketAndOperations() {
        openMain();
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
        toast(app.getString(R.string.categories_emptyMessage));
        assertEquals(View.VISIBLE, download.getVisibility());
        RecyclerView categories = loadPrices();
        assertNotEquals(View.VISIBLE, download.getVisibility());
        assertEquals("Горячие блюда", ((TextView) row(categories, 0)).getText().toString());
        TextView drinks = (TextView) row(categories, 1);
        assertEquals("Напитки", drinks.getText().toString());

        drinks.performClick();
        RecyclerView products = screen(ProductsFragment.class).requireView().findViewById(R.id.productsList);
        assertEquals(app.getString(R.string.products_title), main.getTitle().toString());
        await(() -> products.getAdapter().getItemCount() == 2);
        View tea = row(products, 0);
        assertEquals("Чай", text(tea, R.id.nameText));
        assertEquals("35.00", text(tea, R.id.amountText));
        assertEquals("Компот", text(row(products, 1), R.id.nameText));
        tea.findViewById(R.id.toBasket).performClick();
        toast(app.getString(R.string.products_productAdded));

        shadowOf(main).clickMenuItem(android.R.id.home);
        screen(CategoriesFragment.class);
        assertEquals("Чай 35.00 x1", item(basket(1), 0));
    }

    @Test
    public void theMenuScanAddsTheScannedProductAndScansAgain() {
        openMain();
        loadPrices();
        shadowOf(main).clickMenuItem(R.id.scan_button);
        reply(BarcodeActivity.class, request -> scan(request, "1002"));
        toast(app.getString(R.string.mainActivity_productAdded));
        reply(BarcodeActivity.class, request -> scan(request, "1002"));
        toast(app.getString(R.string.mainActivity_productAdded));
        reply(BarcodeActivity.class, request -> scan(request, "9999"));
        toast(app.getString(R.string.mainActivity_productNotExist));
        assertEquals("Котлета с пюре 185.50 x2", item(basket(1), 0));
    }

    @Test
    public void theCertificateListReadsACardAndShowsItsCertificatesOrWhatWentWrong() {
        openMain();
        presentCardAndList(null); // none: the check screen times out
        toast("Время истекло, повторите попытку");
        app.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE).edit().putString("nspk.fes.api-key", "other").commit();
        presentCardAndList("2200701234567896");
        toast("Wrong API key");
        app.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE).edit().putString("nspk.fes.api-key", standIns.fes.apiKey()).commit();
        presentCardAndList("2200701234567896");
        AlertDialog list = dialog(R.string.menu_main_certificates);
        assertEquals(1, list.getListView().getCount());
        assertEquals("EC-0002: 2 шт., до 1,500.00", list.getListView().getItemAtPosition(0));
    }

    /** Presents this card to the terminal stand-in and reads it through the menu's check screen. */
    private void presentCardAndList(String pan) {
        CardTestKit.terminalCard(pan, null, 100);
        try {
            shadowOf(main).clickMenuItem(R.id.action_certificates);
            Intent request = shadowOf(main).getNextStartedActivity();
            CheckListCertActivity check = Robolectric.buildActivity(CheckListCertActivity.class, request).setup().get();
            await(check::isFinishing);
            shadowOf(main).receiveResult(request, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        } finally {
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
        assertEquals(ScanType.values().length, types.getCount());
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
        assertEquals(standIns.fes.baseUrl(), text(nspk.getWindow().getDecorView(), R.id.nspk_fes_base_path));
        ((EditText) nspk.findViewById(R.id.nspk_fes_read_timeout)).setText("1500");
        ((EditText) nspk.findViewById(R.id.nspk_cash_box_number)).setText("cashbox-7");
        ((EditText) nspk.findViewById(R.id.nspk_fes_api_key)).setText("");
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
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.logout_confirm_message), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(main::isFinishing);
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", new UserStorage(app).getUser().getAuthToken());
    }
}
