package ru.sydezo.cashless.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sydezo.cashless.StandInsRule.await;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;

import java.util.function.Function;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.StandInsRule;
import ru.sydezo.cashless.views.activities.BarcodeActivity;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.fragments.BasketFragment;
import ru.sydezo.cashless.views.fragments.CategoriesFragment;

/** The screens on the backend stand-in: opens the main screen logged in, and reads its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    @Rule
    public final StandInsRule standIns = new StandInsRule();
    protected final Application app = RuntimeEnvironment.getApplication();
    protected MainActivity main;

    /** Logs the shipped cashier in (first scan type: person number) and opens the main screen. */
    protected void openMain() {
        standIns.login("cashier", "cashier1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The fragment in the main screen's content, once it is of this type. */
    protected <T extends Fragment> T screen(Class<T> type) {
        await(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    /** Downloads the price list on the categories screen (its button) and waits for both categories. */
    protected RecyclerView loadPrices() {
        View view = screen(CategoriesFragment.class).requireView();
        view.findViewById(R.id.downloadPrice).performClick();
        RecyclerView list = view.findViewById(R.id.categoriesList);
        await(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    /** The row at this position once the list has it, laid out tall enough to hold every row. */
    protected static View row(RecyclerView list, int position) {
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 20000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the basket tab and waits for this many rows. */
    protected RecyclerView basket(int rows) {
        main.findViewById(R.id.navigation_dashboard).performClick();
        View basket = screen(BasketFragment.class).requireView();
        RecyclerView list = basket.findViewById(R.id.basketList);
        // rows, pay button and total show once Room has made the basket's change triggers
        await(() -> list.getAdapter().getItemCount() == rows && !text(basket, R.id.totalSum).isEmpty()
                && basket.findViewById(R.id.payButton).isEnabled() == rows > 0);
        return list;
    }

    /** A basket row as its name, price and count: "Борщ 120.00 x1". */
    protected static String item(RecyclerView basket, int position) {
        View row = row(basket, position);
        return text(row, R.id.nameText) + " " + text(row, R.id.amountText) + " x" + text(row, R.id.count);
    }

    /** Waits for this toast text, then forgets the toasts shown. */
    protected static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest shown dialog once it has this title. */
    protected AlertDialog dialog(int title) {
        String expected = app.getString(title);
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing()
                    && expected.equals(text(d.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String message(AlertDialog dialog) {
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** The screen the main screen started last, of this type, answers it with what run returns. */
    protected void reply(Class<? extends Activity> type, Function<Intent, Intent> run) {
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), request.getComponent().getClassName());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, run.apply(request));
    }

    /** Runs BarcodeActivity for this request over a camera scan of the code; returns its result. */
    protected static Intent scan(Intent request, String code) {
        BarcodeActivity scanner = Robolectric.buildActivity(BarcodeActivity.class, request).setup().get();
        Intent camera = shadowOf(scanner).getNextStartedActivity();
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        return shadowOf(scanner).getResultIntent();
    }
}
