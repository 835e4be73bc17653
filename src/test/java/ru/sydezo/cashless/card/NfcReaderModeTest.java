package ru.sydezo.cashless.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.nfc.NfcAdapter;
import android.nfc.TagLostException;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBasicTagTechnology;
import org.robolectric.shadows.ShadowToast;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.StandInsRule;
import ru.sydezo.cashless.views.activities.NfcActivityA;

/** NfcActivityA's reader mode with the card taken away (a class of its own: the shadow holds for the whole class). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcReaderModeTest.LostTag.class)
public class NfcReaderModeTest {
    /**
     * Connecting to a tag fails while no card is held. Robolectric may keep this shadow for the
     * test classes that share the sandbox after this one: with a card held, it connects as before.
     */
    @Implements(className = "android.nfc.tech.BasicTagTechnology")
    public static class LostTag extends ShadowBasicTagTechnology {
        @Implementation
        protected void connect() throws IOException {
            if (CardTestKit.card == null) {
                throw new TagLostException();
            }
            super.connect();
        }
    }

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
