package ru.sydezo.cashless.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.nfc.NfcAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.StandInsRule;
import ru.sydezo.cashless.views.activities.NfcActivityA;

/** NfcActivityA's reader mode with the card taken away (its own shadow: the tag's connect fails). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CardTestKit.LostTag.class)
public class NfcReaderModeTest {
    @Test
    public void aCardTakenAwayShowsTheReadError() {
        CardTestKit.nfc(true);
        NfcActivityA mifare = Robolectric.buildActivity(NfcActivityA.class).setup().get();
        // the reader callback runs on a binder thread
        Thread binder = new Thread(() -> shadowOf(NfcAdapter.getDefaultAdapter(mifare)).dispatchTagDiscovered(CardTestKit.tag(new byte[]{1, 2, 3, 4})));
        binder.start();
        StandInsRule.await(() -> !binder.isAlive());
        assertEquals(mifare.getString(R.string.nfc_activity_card_reading_error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(mifare.isFinishing());
    }
}
