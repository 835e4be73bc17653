package ru.sydezo.cashless.card;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import java.io.IOException;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowIsoDep;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.StandInsRule;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.db.MyDatabase;
import ru.sydezo.cashless.presenters.MainPresenter;
import ru.sydezo.cashless.views.ScanType;
import ru.sydezo.cashless.views.activities.MainActivity;
import team.sls.card.SimulatedCard;

/**
 * Shared by the card screen tests: NFC tags whose IsoDep answers from a SimulatedCard, a card
 * presented to the terminal stand-in, and the basket screen's pay button.
 */
public final class CardTestKit {
    /** The card held to the NFC reader; null: none (the tag is lost). */
    static volatile SimulatedCard card;

    private CardTestKit() {
    }

    /** IsoDep.get makes a new IsoDep each time: every one answers from the held card. */
    @Implements(IsoDep.class)
    public static class CardIsoDep extends ShadowIsoDep {
        @Implementation
        protected byte[] transceive(byte[] command) throws IOException {
            if (card == null) {
                throw new TagLostException();
            }
            return card.answer(command);
        }
    }

    /** A tag with this UID, speaking NfcA and IsoDep. */
    static Tag tag(byte[] uid) {
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0x20);
        nfcA.putByteArray("atqa", new byte[]{4, 0});
        try {
            return (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                    .invoke(null, uid, new int[]{1 /* NFC_A */, 3 /* ISO_DEP */}, new Bundle[]{nfcA, new Bundle()}, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent foreground dispatch brings for a tapped tag. */
    static Intent tap() {
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag(new byte[]{1, 2, 3, 4}));
    }

    /** A device with NFC, switched on or off. */
    static void nfc(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(on);
    }

    /** Presents a card to the terminal stand-in (pan null: none); the timeout replaces the caller's. */
    public static void terminalCard(String pan, String exp, long timeoutMs) {
        System.setProperty(ReadCardOptV2.CARD_PAN, pan == null ? "" : pan);
        System.setProperty(ReadCardOptV2.CARD_EXP, exp == null ? "" : exp);
        System.setProperty(ReadCardOptV2.TIMEOUT_MS, String.valueOf(timeoutMs));
    }

    public static void clear() {
        card = null;
        System.clearProperty(ReadCardOptV2.CARD_PAN);
        System.clearProperty(ReadCardOptV2.CARD_EXP);
        System.clearProperty(ReadCardOptV2.CARD_HOLDER);
        System.clearProperty(ReadCardOptV2.TIMEOUT_MS);
    }

    /**
     * The cashier logs in, loads the prices, puts Борщ (120.00) in the basket, picks the scan type
     * and presses pay on the basket screen.
     *
     * @return the main screen; the screen the pay button started is its next one for result
     */
    static MainActivity pressPay(StandInsRule servers, ScanType scanType) {
        servers.login("cashier", "cashier1");
        new UserStorage(RuntimeEnvironment.getApplication()).changeScanType(scanType.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPresenter presenter = CashierApplication.me().getAppComponent().getMainPresenter();
        presenter.loadPrice();
        MyDatabase db = Room.databaseBuilder(main, MyDatabase.class, "MyDatabase").allowMainThreadQueries().build();
        StandInsRule.await(() -> db.productDao().findByPartnerCode("1001") != null);
        db.close();
        presenter.addProductToBasket("1001");
        presenter.openBasketScreen();
        // both of the basket screen's views of the basket have the item
        StandInsRule.await(() -> main.findViewById(R.id.basketList) != null
                && ((RecyclerView) main.findViewById(R.id.basketList)).getAdapter().getItemCount() == 1
                && ((TextView) main.findViewById(R.id.totalSum)).getText().toString().startsWith("120"));
        main.findViewById(R.id.payButton).performClick();
        return main;
    }

    /** Runs the screen the pay button started (skipping others) and hands its result back to the main screen. */
    static <T extends Activity> T run(MainActivity main, Class<T> screen, Consumer<ActivityController<T>> use) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(main).getNextStartedActivityForResult();
        } while (!started.intent.getComponent().getClassName().equals(screen.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(screen, started.intent).setup();
        use.accept(controller);
        T activity = controller.get();
        shadowOf(main).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return activity;
    }
}
