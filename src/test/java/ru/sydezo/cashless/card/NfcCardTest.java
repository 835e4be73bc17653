/*
 * Drives the NFC payment screens under Robolectric, with the backend and FES servers started for
 * each test by StandInsRule. The CardIsoDep shadow makes every IsoDep transceive answer from the
 * static CardTestKit.card, so each test sets that card before a tag is tapped, and the @After step
 * clears it. NfcActivity and NfcActivityAll receive taps as tech-discovered intents, while
 * NfcActivityA receives them as reader-mode dispatches. Successes are read from the result code
 * and extras; failures are read from toasts, text fields and dialogs.
 */
package ru.sydezo.cashless.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.widget.EditText;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.StandInsRule;
import ru.sydezo.cashless.views.ScanType;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.activities.NfcActivity;
import ru.sydezo.cashless.views.activities.NfcActivityA;
import ru.sydezo.cashless.views.activities.NfcActivityAll;
import team.sls.card.SimulatedCard;

/** The NFC card screens with a simulated card on the tag. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CardTestKit.CardIsoDep.class)
public class NfcCardTest {
    /**
     * Card number used by the paying tests; the backend's balance is looked up under this same
     * string after payment.
     */
    private static final String PAN = "2200701234567896";

    @Rule
    public final StandInsRule servers = new StandInsRule();

    /**
     * Every test starts with NFC present and switched on; nfcOffAsksToSwitchItOn turns it off
     * itself before building its screen.
     */
    @Before
    public void nfcOn() {
        CardTestKit.nfc(true);
    }

    /**
     * CardTestKit.card is static and the terminal card properties are JVM-wide system properties,
     * so without this step they would carry into the next test run in the same JVM.
     */
    @After
    public void clear() {
        CardTestKit.clear();
    }

    @Test
    public void mirCardPaysTheBasket() {
        CardTestKit.card = new SimulatedCard("0000", PAN, "271231");
        // Logs in, loads prices, puts the 120.00 item in the basket and presses pay; with
        // ScanType.NFC the screen started for a result is NfcActivity, which run waits for.
        MainActivity main = CardTestKit.pressPay(servers, ScanType.NFC);
        NfcActivity nfc = CardTestKit.run(main, NfcActivity.class, c -> c.newIntent(CardTestKit.tap()));
        Intent result = shadowOf(nfc).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(nfc).getResultCode());
        assertEquals(PAN, result.getStringExtra("pan"));
        assertEquals("271231", result.getStringExtra("exp_date"));
        // The 120.00 basket is expected to leave 880.00 on the card's account. The debit is made
        // after the screen has finished, so the balance is polled instead of read once.
        StandInsRule.await(() -> new BigDecimal("880.00").compareTo(servers.backend.balance(PAN)) == 0);
    }

    @Test
    public void anyCardAndMifareUidAreReturned() {
        CardTestKit.card = new SimulatedCard("0000", "5413330089010012", "491231");
        ActivityController<NfcActivityAll> all = Robolectric.buildActivity(NfcActivityAll.class).setup();
        all.newIntent(CardTestKit.tap());
        // NfcActivityAll's result is only read after it starts finishing, which is polled because
        // the read does not complete within newIntent.
        StandInsRule.await(() -> all.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(all.get()).getResultCode());
        assertEquals("5413330089010012", shadowOf(all.get()).getResultIntent().getStringExtra("pan"));
        assertEquals("491231", shadowOf(all.get()).getResultIntent().getStringExtra("exp_date"));

        // NfcActivityA reads in reader mode: the tag comes to its reader callback
        NfcActivityA mifare = Robolectric.buildActivity(NfcActivityA.class).setup().get();
        // No await follows, so the callback's result is expected to be set by the time
        // dispatchTagDiscovered returns. The expected muid is the four UID bytes read as one
        // unsigned big-endian number: 0x842B3107 = 2217423111.
        shadowOf(NfcAdapter.getDefaultAdapter(mifare)).dispatchTagDiscovered(CardTestKit.tag(new byte[]{(byte) 0x84, 0x2B, 0x31, 0x07}));
        assertEquals(Activity.RESULT_OK, shadowOf(mifare).getResultCode());
        assertEquals("2217423111", shadowOf(mifare).getResultIntent().getStringExtra("muid"));
    }

    @Test
    public void cardErrorKeepsScreensOpen() {
        CardTestKit.card = new SimulatedCard("0000", PAN, "271231");
        CardTestKit.card.failIns = 0xB2;  // READ RECORD answered 6985
        // A failed READ RECORD must leave NfcActivity open and show the card-reading error toast,
        // with no result set.
        NfcActivity nfc = Robolectric.buildActivity(NfcActivity.class).setup().newIntent(CardTestKit.tap()).get();
        assertFalse(nfc.isFinishing());
        assertEquals(nfc.getString(R.string.nfc_activity_card_reading_error_message), ShadowToast.getTextOfLatestToast());

        ActivityController<NfcActivityAll> all = Robolectric.buildActivity(NfcActivityAll.class).setup();
        all.newIntent(CardTestKit.tap());
        EditText panView = all.get().findViewById(R.id.panView);
        // NfcActivityAll reports the same failure differently: its pan field shows the error text,
        // and the screen does not finish.
        StandInsRule.await(() -> panView.getText().toString().equals(nfc.getString(R.string.nfc_activity_all_error)));
        assertFalse(all.get().isFinishing());
    }

    @Test
    public void nfcOffAsksToSwitchItOn() {
        CardTestKit.nfc(false);
        NfcActivity nfc = Robolectric.buildActivity(NfcActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CardTestKit.nfc(true);
        // After NFC is switched back on, the state-change broadcast with STATE_ON must close the
        // dialog. The main looper is idled so the broadcast reaches the screen's receiver before
        // the check.
        nfc.sendBroadcast(new Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED).putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
