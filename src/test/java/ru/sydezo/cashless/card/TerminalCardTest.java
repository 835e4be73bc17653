package ru.sydezo.cashless.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.sydezo.cashless.StandInsRule;
import ru.sydezo.cashless.views.ScanType;
import ru.sydezo.cashless.views.activities.MIRCardActivity;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.fragments.ListEcFragment;

/** The screens that read a card presented to the POS terminal (its stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TerminalCardTest {
    private static final String PAN = "2200701234567896";

    @Rule
    public final StandInsRule servers = new StandInsRule();

    @After
    public void clear() {
        CardTestKit.clear();
    }

    @Test
    public void terminalCardPaysByCertificateAtFes() {
        // A card with number and expiry is ready before pay is pressed, and the reader may wait up
        // to 5000 ms for it.
        CardTestKit.terminalCard(PAN, "271231", 5000);
        // With ScanType.MUID, the pay button starts MIRCardActivity, which run looks for among the
        // started screens.
        MainActivity main = CardTestKit.pressPay(servers, ScanType.MUID);
        // The consumer blocks until the screen finishes, so its result code and intent are set
        // before run hands them back to the main screen.
        MIRCardActivity mir = CardTestKit.run(main, MIRCardActivity.class,
                c -> StandInsRule.await(() -> c.get().isFinishing()));
        Intent result = shadowOf(mir).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(mir).getResultCode());
        assertEquals(PAN, result.getStringExtra("pan"));
        assertEquals("271231", result.getStringExtra("exp_date"));
        // echo, then the pre-auth purchase: the result dialog shows its description
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog's message view must read "OK", the description returned by the FES
        // purchase.
        assertEquals("OK", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void listEcReadsTheCardThatComesAfterItsDialog() {
        // the check screen of the certificate list is read through the main menu in MainScreenTest
        CardTestKit.terminalCard(null, null, 5000);
        FragmentManager fragments = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        ListEcFragment listEc = new ListEcFragment();
        listEc.show(fragments, "ec");
        fragments.executePendingTransactions();
        assertTrue(listEc.getDialog().isShowing());
        System.setProperty(ReadCardOptV2.CARD_PAN, PAN);
        // The fragment removes itself once the card that arrived after its dialog has been read.
        StandInsRule.await(() -> !listEc.isAdded());
    }

    @Test
    public void aSecondCheckOnTheSameReaderGivesOnlyTheSecondCardsData() {
        // The callback fires on the reader's thread while the test thread polls the list size,
        // hence a copy-on-write list.
        List<CardInfo> read = new CopyOnWriteArrayList<>();
        MirPay mirPay = new MirPay();
        mirPay.registerCallBack(new MirPay.Callback() {
            @Override
            public void onCardError(String response) {
            }

            @Override
            public void onCardInfo(CardInfo data) {
                read.add(data);
            }
        });
        CardTestKit.terminalCard(PAN, "271231", 5000);
        System.setProperty(ReadCardOptV2.CARD_HOLDER, "IVANOV IVAN");
        mirPay.checkCard();
        StandInsRule.await(() -> read.size() == 1);
        // clear removes the holder and expiry as well, so the second card has only a number. Its
        // CardInfo must carry nulls, which shows that nothing from the first read is kept on the
        // same MirPay.
        CardTestKit.clear();
        CardTestKit.terminalCard("2200701234567897", null, 5000); // no expiry, no holder
        mirPay.checkCard();
        StandInsRule.await(() -> read.size() == 2);
        assertEquals(List.of(PAN, "271231", "IVANOV IVAN"),
                List.of(read.get(0).getCardPan(), read.get(0).getCardDateExp(), read.get(0).getCardHolder()));
        assertEquals(Arrays.asList("2200701234567897", null, null),
                Arrays.asList(read.get(1).getCardPan(), read.get(1).getCardDateExp(), read.get(1).getCardHolder()));
    }

    @Test
    public void noCardInTime() {
        // With no card and a 100 ms wait, the reader gives up: the loading dialog must close while
        // the screen stays open.
        CardTestKit.terminalCard(null, null, 100);
        MIRCardActivity mir = Robolectric.buildActivity(MIRCardActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        StandInsRule.await(() -> !loading.isShowing());
        assertFalse(mir.isFinishing());
    }
}
