/*
 * Runs the presenters, repositories, Room database and network clients together through the app's
 * Dagger component, against the backend and FES servers that StandInsRule starts. Each test
 * attaches recording views, which are subclasses of the real fragments and activities that store
 * what they are handed in the test's fields or append a line to seen. It then calls a presenter
 * and polls with await until the expected line or value arrives. The server side is checked
 * through the backend's recorded balances, transactions and e-mails. Most payment tests start from
 * the basket helper, which logs in once, loads the price list and waits for the basket's first
 * values before adding products.
 */
package ru.sydezo.cashless.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sydezo.cashless.StandInsRule.await;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.StandInsRule;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.dagger.AppComponent;
import ru.sydezo.cashless.domain.model.User;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.entities.Category;
import ru.sydezo.cashless.entities.Product;
import ru.sydezo.cashless.presenters.BasketPresenter;
import ru.sydezo.cashless.presenters.CategoryPresenter;
import ru.sydezo.cashless.presenters.LoginPresenter;
import ru.sydezo.cashless.presenters.MainPresenter;
import ru.sydezo.cashless.presenters.ProductPresenter;
import ru.sydezo.cashless.presenters.TransactionPresenter;
import ru.sydezo.cashless.presenters.TransactionsPresenter;
import ru.sydezo.cashless.views.ScanType;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.activities.StartActivity;
import ru.sydezo.cashless.views.fragments.BasketFragment;
import ru.sydezo.cashless.views.fragments.CategoriesFragment;
import ru.sydezo.cashless.views.fragments.LoginFragment;
import ru.sydezo.cashless.views.fragments.ProductsFragment;
import ru.sydezo.cashless.views.fragments.TransactionFragment;
import ru.sydezo.cashless.views.fragments.TransactionsFragment;
import ru.teltatia.nfp.models.payment.ConfirmDetails;
import ru.teltatia.nfp.models.product.ProductItem;
import ru.teltatia.nfp.models.transactions.TransactionDetails;
import ru.teltatia.nfp.models.transactions.TransactionItem;
import ru.teltatia.nfp.models.transactions.TransactionStatus;

/**
 * The data, network and DI layer through the app's own component (built as CashierApplication
 * builds it), Room under Robolectric and the backend/FES stand-ins. The presenters hand their
 * results to recording views; the stand-ins show what the server saw.
 */
@RunWith(RobolectricTestRunner.class)
public class DataFlowsTest {
    /**
     * Accounts on the backend, one per means of payment: card, barcode, person number and SCM
     * number.
     */
    private static final String PAN = "2200701234567896", BARCODE = "4600000000015",
            PERSON = "100200300", SCMN = "9643000012345678";

    @Rule
    public final StandInsRule standIns = new StandInsRule();

    /** What the views were told, in order (dialogs and messages). */
    private final List<String> seen = new ArrayList<>();
    /**
     * Names of the categories last delivered; showEmpty resets it to an empty list, which is what
     * logout is expected to cause.
     */
    private List<String> categories = new ArrayList<>();
    private List<Product> products = new ArrayList<>();
    /**
     * Null until the basket presenter first delivers them; basket() waits for both before any
     * product is added.
     */
    private List<BasketItem> basket;
    private String total;
    /**
     * Counts every add-to-basket answer, true or false, so add can wait for its own answer even
     * for a code not in the price list.
     */
    private int added;
    private TransactionDetails details;
    /**
     * Every page the transactions presenter hands over, appended in order, so index 10 is the
     * eleventh transaction shown.
     */
    private final List<TransactionItem> history = new ArrayList<>();

    /**
     * The component is built on first use, after StandInsRule has written the server settings, and
     * the presenters are taken from it.
     */
    private static AppComponent app() {
        return CashierApplication.me().getAppComponent();
    }

    private static User user() {
        // Reads the stored user again on every call, so the assertions see what the presenters
        // saved and not an earlier copy.
        return new UserStorage(RuntimeEnvironment.getApplication()).getUser();
    }

    private BigDecimal balance(String account) {
        return standIns.backend.balance(account);
    }

    /**
     * The newest transaction the backend recorded; it fails if none has been recorded yet.
     */
    private JsonObject lastTransaction() {
        List<JsonObject> all = standIns.backend.transactions();
        return all.get(all.size() - 1);
    }

    @Test
    public void loginKeepsTheCashierAndLogoutClearsItAndThePriceList() {
        standIns.login("cashier", "cashier1");
        User user = user();
        assertEquals("cashier", user.getLogin());
        assertEquals(ScanType.PERSON_NUMBER.getName(), user.getScanType()); // the first of "2", "1", ...
        assertEquals(6, user.getScanTypeSet().size());
        // The MAC key the backend issued at login is stored with the user, and logout must empty
        // it again.
        assertEquals("e83e9b8fdb632514d5a635691ef35f83fb5bfec0", user.getMacKey());
        assertEquals(60, user.getCancelTimeOut());
        // the log has the requests' lines, not their bodies with the password
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> String.valueOf(log.msg).contains("cashier1")));

        showCategories();
        MainPresenter main = app().getMainPresenter();
        main.attachView(new Main());
        main.loadPrice();
        // The price list holds two categories. Logout must reach the start screen, clear the token
        // and key, and empty the categories through showEmpty.
        await(() -> categories.size() == 2);
        main.tryLogout();
        await(() -> seen.contains("start screen") && categories.isEmpty());
        assertEquals("", user().getAuthToken());
        assertEquals("", user().getMacKey());
    }

    @Test
    public void priceListFillsCategoriesAndTheirProductsOnceAfterEachReload() {
        standIns.login("cashier", "cashier1");
        showCategories();
        showProducts("1");
        app().getCategoryPresenter().downloadPrice();
        // Category "1" holds the first two products, Борщ at 120.00 and Котлета с пюре at 185.50.
        await(() -> categories.equals(List.of("Горячие блюда", "Напитки")) && products.size() == 2);
        assertEquals(List.of("Борщ", "Котлета с пюре"), names(products));
        assertEquals(0, new BigDecimal("185.50").compareTo(products.get(1).getAmount()));

        // After a second download, the category must still hold two products, each with a larger
        // id than the first load's largest. The rows are replaced, not added a second time.
        long firstIds = products.stream().mapToLong(Product::getId).max().getAsLong();
        app().getCategoryPresenter().downloadPrice();
        await(() -> products.size() == 2 && products.get(0).getId() > firstIds);
    }

    @Test
    public void basketCountsRepeatedProductsAndTotalsInRoubles() {
        // 1001 twice and 2001 once give 2 × 120.00 + 35.00 = 275.00 in two rows. Code 9999 adds
        // nothing, and its answer is false.
        BasketPresenter presenter = basket("275.00", "1001", "1001", "2001", "9999");
        assertEquals("false", seen.get(seen.size() - 1)); // 9999 is not in the price list
        assertEquals(List.of("Борщ", "Чай"), basket.stream().map(i -> i.getProduct().getName()).collect(Collectors.toList()));
        assertEquals(2, (int) basket.get(0).getCount());

        // MINUS on Борщ takes one off: 275.00 − 120.00 = 155.00. Deleting the Чай row then leaves
        // 120.00 with one row.
        presenter.changeCount(basket.get(0).getId(), BasketRepository.Operation.MINUS);
        await(() -> "155.00".equals(total));
        presenter.deleteItem(basket.get(1).getId());
        await(() -> "120.00".equals(total) && basket.size() == 1);
    }

    @Test
    public void cardPaymentSucceedsDebitsTheAccountAndEmptiesTheBasket() {
        // Paying 155.00 by card with expiry "2712" must empty the basket and leave 845.00 on the
        // card's account. The backend records the card number masked.
        basket("155.00", "1001", "2001").panReceived(PAN, "2712");
        await(() -> seen.contains("paid") && basket.isEmpty());
        assertEquals(0, new BigDecimal("845.00").compareTo(balance(PAN)));
        assertEquals("220070******7896", lastTransaction().get("card").getAsString());
        assertTrue(lastTransaction().get("txRef").getAsString().matches("P\\d{15}")); // P, then the time yyMMddHHmmssSSS
    }

    @Test
    public void mixedPaymentTakesTheBalanceOnceConfirmed() {
        BasketPresenter presenter = basket("155.00", "1001", "2001");
        // The barcode account holds 100, less than the 155.00 total. The presenter offers a mixed
        // payment with the server's message, and nothing is taken or removed from the basket yet.
        presenter.barcodeReceived(BARCODE);
        await(() -> seen.stream().anyMatch(s -> s.startsWith("mixed Insufficient funds")));
        assertEquals(2, basket.size());
        assertEquals(0, new BigDecimal("100").compareTo(balance(BARCODE)));

        // Once confirmed, the whole 100 balance is taken, and the recorded transaction's total is
        // 100.
        presenter.applyMixedCheck();
        await(() -> seen.contains("paid"));
        assertEquals(0, balance(BARCODE).signum());
        assertEquals(0, new BigDecimal("100").compareTo(lastTransaction().get("totalAmount").getAsBigDecimal()));
    }

    @Test
    public void paymentNeedingTheHoldersPhotoTakesTheTotalOnceConfirmed() {
        BasketPresenter presenter = basket("185.50", "1002");
        // A person-number payment first asks for photo confirmation with the holder's name, and
        // the 500 balance stays untouched until then.
        presenter.personNumberReceived(PERSON);
        await(() -> seen.contains("confirm Иванов Иван Иванович"));
        assertEquals(0, new BigDecimal("500").compareTo(balance(PERSON)));

        // Confirming takes the full total: 500 − 185.50 = 314.50.
        presenter.applyConfirmPhoto();
        await(() -> seen.contains("paid"));
        assertEquals(0, new BigDecimal("314.50").compareTo(balance(PERSON)));
    }

    @Test
    public void transactionDetailsAreShownAndMailedAndItIsCancelledOnce() {
        // The SCM number is passed with spaces, while later balances are read under the unspaced
        // SCMN, so the spaces are expected to make no difference.
        basket("35.00", "2001").scmReceived("9643 0000 1234 5678");
        await(() -> seen.contains("paid"));
        String id = lastTransaction().get("transactionId").getAsString();
        TransactionPresenter presenter = app().getTransactionPresenter();
        presenter.attachView(new Transaction());
        // The details of the payment just made must show the DECREASE status and its one product.
        presenter.viewIsReady(id);
        await(() -> details != null);
        assertEquals(TransactionStatus.DECREASE, details.getTransactionStatus());
        assertTrue(seen.contains("products [Чай]"));

        // Two sends: the well-formed address is mailed, and "buyer" is refused with the server's
        // message. Only the first one reaches the backend's e-mail list, together with the
        // transaction id and the cashier's login.
        presenter.sendEmail("buyer@example.ru");
        presenter.sendEmail("buyer");
        await(() -> seen.contains("mailed") && seen.contains("mail refused Wrong e-mail address"));
        JsonObject mail = standIns.backend.emails().get(0);
        assertEquals(List.of(id, "buyer@example.ru", "cashier"), List.of(mail.get("transactionId").getAsString(),
                mail.get("email").getAsString(), mail.get("login").getAsString()));

        // Cancelling returns the 35.00, restoring 2000. A second cancel of the same transaction is
        // refused with the server's message.
        presenter.cancelTransaction();
        await(() -> seen.contains("cancelled"));
        assertEquals(0, new BigDecimal("2000").compareTo(balance(SCMN)));
        presenter.cancelTransaction();
        await(() -> seen.stream().anyMatch(s -> s.startsWith("error Отказано: Cannot cancel")));

        // Reading the newest recorded transaction again must show the DECREASE_R status with its
        // product list hidden.
        presenter.viewIsReady(lastTransaction().get("transactionId").getAsString());
        await(() -> seen.contains("products hidden"));
        assertEquals(TransactionStatus.DECREASE_R, details.getTransactionStatus());
    }

    @Test
    public void historyComesInPagesNewestFirst() {
        standIns.login("cashier", "cashier1");
        TransactionsPresenter presenter = app().getTransactionsPresenter();
        presenter.attachView(new Transactions());
        presenter.viewIsReady();
        // Before any payment, the empty-history text is shown.
        await(() -> seen.contains("empty Пока нет ни одной операции!"));

        // No products are added: this only logs in, loads prices and attaches the basket view,
        // whose total is "0.00".
        BasketPresenter basketPresenter = basket("0.00");
        for (int i = 1; i <= 11; i++) {
            // Each round adds one tea and pays by SCM. The wait for the i-th "paid" line and an
            // empty basket keeps the rounds from overlapping.
            fill("35.00", "2001");
            basketPresenter.scmReceived(SCMN);
            long paid = i;
            await(() -> seen.stream().filter("paid"::equals).count() == paid && basket.isEmpty());
        }
        presenter.viewIsReady();
        // Eleven payments give a first page of 10 with more to come, then a page of 1 with no
        // more. The last item shown is the backend's first transaction, so pages go newest first.
        await(() -> seen.contains("page 10 true"));
        presenter.loadTransactions();
        await(() -> seen.contains("page 1 false"));
        assertEquals(standIns.backend.transactions().get(0).get("txRef").getAsString(), history.get(10).getTxRef());
    }

    @Test
    public void refusalsShowTheServersMessage() {
        LoginPresenter login = app().getLoginPresenter();
        login.attachView(new Login());
        // A wrong password must show the server's message and store no token.
        login.tryLogin("cashier", "wrong");
        await(() -> seen.contains("error Wrong login or password"));
        assertEquals("", user().getAuthToken());

        BasketPresenter presenter = basket("35.00", "2001");
        User user = user();
        // A MAC key the backend did not issue makes it refuse the payment with "Wrong MAC", and
        // the 2000 balance is left as it was.
        user.setMacKey("00112233445566778899aabbccddeeff00112233");
        new UserStorage(RuntimeEnvironment.getApplication()).saveUser(user);
        presenter.scmReceived(SCMN);
        await(() -> seen.contains("dialog Wrong MAC"));
        assertEquals(0, new BigDecimal("2000").compareTo(balance(SCMN)));
    }

    @Test
    public void aRejectedTokenClearsTheProfileAndReopensTheStartScreen() {
        standIns.login("cashier", "cashier1");
        User user = user();
        // The backend rejects the replaced token. The presenter must show the no-token error,
        // clear the token and key, reset the scan type to PERSON_NUMBER, and start StartActivity
        // from the application as a new task, clearing the old one.
        user.setAuthToken("stale");
        new UserStorage(RuntimeEnvironment.getApplication()).saveUser(user);
        showCategories();
        app().getCategoryPresenter().downloadPrice();
        await(() -> seen.contains("error " + RuntimeEnvironment.getApplication().getString(R.string.no_auth_token)));
        assertEquals("", user().getAuthToken());
        assertEquals("", user().getMacKey());
        assertEquals(ScanType.PERSON_NUMBER.getName(), user().getScanType());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, start.getFlags());
    }

    @Test
    public void mirCardIsCoveredByItsCertificateThroughEchoAndPreAuth() {
        // No login and no await here: the dialog line is expected to be recorded by the time
        // mirReceived returns.
        BasketPresenter presenter = app().getBasketPresenter();
        presenter.attachView(new Basket());
        presenter.mirReceived(RuntimeEnvironment.getApplication(), PAN, null);
        assertEquals(List.of("dialog OK"), seen);

        // Without a cashbox id in the FES settings, the same call must show "No cashboxId"
        // instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE).edit().remove("nspk.fes.cashbox-id").commit();
        presenter.mirReceived(RuntimeEnvironment.getApplication(), PAN, null);
        assertEquals(List.of("dialog OK", "dialog No cashboxId"), seen);
    }

    // --- shared steps ---

    private void showCategories() {
        CategoryPresenter presenter = app().getCategoryPresenter();
        presenter.attachView(new Categories());
        presenter.viewIsReady();
    }

    private void showProducts(String category) {
        ProductPresenter presenter = app().getProductPresenter();
        presenter.attachView(new Products());
        presenter.viewIsReady(category);
    }

    private void add(String partnerCode) {
        // The count before this add, so the wait ends on the answer to this call and not an
        // earlier one.
        int before = added;
        app().getProductPresenter().addProductToBasket(partnerCode);
        await(() -> added > before);
    }

    /** Logs in, loads the price list, fills the basket and waits for the basket screen's total. */
    private BasketPresenter basket(String expectedTotal, String... partnerCodes) {
        // Logs in only when no token is stored, so a test that already logged in keeps its
        // session.
        if (user().getAuthToken().isEmpty()) {
            standIns.login("cashier", "cashier1");
        }
        showProducts("2"); // the last category: its products come with the last insert
        app().getCategoryPresenter().downloadPrice();
        // Two products delivered for that category show that the whole price list is stored.
        await(() -> products.size() == 2);
        BasketPresenter presenter = app().getBasketPresenter();
        presenter.attachView(new Basket());
        presenter.viewIsReady();
        // Room makes the basket's change triggers for the first observer: adds wait for both first values
        await(() -> total != null && basket != null);
        // Adds the products and waits until both the total and the item rows match the expected
        // sum.
        fill(expectedTotal, partnerCodes);
        return presenter;
    }

    private void fill(String expectedTotal, String... partnerCodes) {
        for (String code : partnerCodes) {
            add(code);
        }
        BigDecimal sum = new BigDecimal(expectedTotal); // the presenter pays for the items and total it was last handed
        // For example, for "1001", "1001", "2001" the rows must add up to 120.00 × 2 + 35.00 × 1 =
        // 275.00, and the total string must read "275.00".
        await(() -> expectedTotal.equals(total) && sum.compareTo(basket.stream().map(i -> i.getProduct().getAmount()
                .multiply(BigDecimal.valueOf(i.getCount()))).reduce(BigDecimal.ZERO, BigDecimal::add)) == 0);
    }

    private static List<String> names(List<Product> list) {
        return list.stream().map(Product::getName).collect(Collectors.toList());
    }

    /**
     * A registry set straight to RESUMED, so LiveData counts observers tied to this owner as
     * active and delivers to them at once.
     */
    private static LifecycleRegistry resumed(LifecycleOwner owner) {
        LifecycleRegistry lifecycle = new LifecycleRegistry(owner);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        return lifecycle;
    }

    // --- recording views (resumed, so LiveData delivers to them) ---

    class Categories extends CategoriesFragment {
        private LifecycleRegistry life;
        /**
         * The registry is made on the first call and then kept, so every observer sees the same
         * resumed owner.
         */
        @Override public Lifecycle getLifecycle() { return life != null ? life : (life = resumed(this)); }
        @Override public void setData(List<Category> list) { categories = list.stream().map(Category::getName).collect(Collectors.toList()); }
        @Override public void showEmpty() { categories = new ArrayList<>(); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void onError(String error) { seen.add("error " + error); }
    }

    class Products extends ProductsFragment {
        private LifecycleRegistry life;
        @Override public Lifecycle getLifecycle() { return life != null ? life : (life = resumed(this)); }
        @Override public void setData(List<Product> list) { products = list; }
        /**
         * Records the answer and counts it whether or not the add succeeded, which is what add
         * waits on.
         */
        @Override public void showAddSuccessToBasketMessage(boolean success) { seen.add(String.valueOf(success)); added++; }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
    }

    class Basket extends BasketFragment {
        private LifecycleRegistry life;
        @Override public Lifecycle getLifecycle() { return life != null ? life : (life = resumed(this)); }
        @Override public void setData(List<BasketItem> items) { basket = items; }
        @Override public void setTotal(String sum) { total = sum; }
        @Override public void showPayButton(boolean enabled) { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void showSuccessPayDialog() { seen.add("paid"); }
        @Override public void showErrorPayDialog(String message) { seen.add("dialog " + message); }
        @Override public void showMixedCheck(String message) { seen.add("mixed " + message); }
        @Override public void showConfirmPhotoDialog(ConfirmDetails holder) { seen.add("confirm " + holder.getPersonFullName()); }
    }

    class Transactions extends TransactionsFragment {
        /**
         * Records each page's size and whether another page follows, for the paging assertions.
         */
        @Override public void addData(List<TransactionItem> items, boolean hasNext) { history.addAll(items); seen.add("page " + items.size() + " " + hasNext); }
        @Override public void showEmpty(String text) { seen.add("empty " + text); }
        @Override public void hideList() { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
    }

    class Transaction extends TransactionFragment {
        @Override public void updateData(TransactionDetails transaction) { details = transaction; }
        @Override public void setProductsList(List<ProductItem> items) { seen.add("products " + items.stream().map(ProductItem::getName).collect(Collectors.toList())); }
        @Override public void hideProductList() { seen.add("products hidden"); }
        @Override public void showSuccessDialog() { seen.add("cancelled"); }
        @Override public void showErrorDialog(String message) { seen.add("error " + message); }
        @Override public void showSendEmailSuccess() { seen.add("mailed"); }
        @Override public void showSendEmailError(String message) { seen.add("mail refused " + message); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
    }

    /**
     * Records the start screen and errors instead of changing screens, so logout and price-load
     * failures show up in seen.
     */
    class Main extends MainActivity {
        @Override public void openStartScreen() { seen.add("start screen"); }
        @Override public void showErrorForLoadPrice(Throwable e) { seen.add("error " + e.getMessage()); }
        @Override public void showError(String message) { seen.add("error " + message); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
    }

    class Login extends LoginFragment {
        @Override public void showError(String message) { seen.add("error " + message); }
        @Override public void openMainScreen() { seen.add("main screen"); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
    }
}
