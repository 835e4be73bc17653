/*
 * Drives EmvSession through select, initiate, AIP processing and a transaction against
 * SimulatedCard, whose certificates and signatures are made with real test RSA keys. The start
 * helper registers the CA key and then selects and initiates. The pay helper sends one fixed set
 * of transaction data and returns the CID it gets back. The tests cover a CDA card, a DDA card and
 * a record without a PAN sequence number. They also check rejection of an unknown application, a
 * failed command, a bad CID and changed signed data.
 */
package team.sls.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static team.sls.card.SimulatedCard.AC;
import static team.sls.card.SimulatedCard.AID;
import static team.sls.card.SimulatedCard.CA;
import static team.sls.card.SimulatedCard.DYN;
import static team.sls.card.SimulatedCard.EXP;
import static team.sls.card.SimulatedCard.h;
import static team.sls.card.SimulatedCard.modulus;

import org.junit.Test;

import team.sls.util.Bytes;

/**
 * EmvSession against a simulated card (SimulatedCard) whose certificates and signatures are made
 * with a test CA key, so recovery and signature checks really run.
 */
public class EmvSessionTest {
    private static final Bytes PAN = Bytes.fromHex("5413330089010012");

    private static EmvSession start(SimulatedCard card) {
        EmvSession session = new EmvSession(card, h("22"), h("0643"));
        // The CA key must be added before select and initiate; index 7 is the index the card's
        // record 2/1 names in tag 8F.
        session.addCaKey(7, modulus(CA), EXP);
        session.select(AID);
        session.initiate();
        return session;
    }

    private static int pay(EmvSession session) {
        // Returns the CID the card answered; SimulatedCard answers 0x40 unless its cid field is
        // set.
        return session.processTransaction(0x40, h("000000001000"), h("250101"), h("00"), h("0643"), Bytes.ofLength(6));
    }

    @Test
    public void cdaTransactionVerifiesCardSignature() throws Exception {
        // With AIP 3900, processAip gives 3, the CDA case; card signature checks then run inside
        // pay.
        EmvSession session = start(new SimulatedCard("3900"));
        assertEquals(PAN.toHex(), session.records.get(0x5A).toHex());
        assertEquals(3, session.processAip());
        assertEquals(0x40, pay(session));
        // 9F4C, the card's dynamic number, is recovered from the CDA signature on the GENERATE AC
        // answer.
        assertEquals(DYN.toHex(), session.records.get(0x9F4C).toHex());
        assertEquals(AC.toHex(), session.records.get(0x9F26).toHex());
    }

    @Test
    public void ddaVerifiesCardSignatureOnProcessAip() throws Exception {
        // AIP 2000 gives 2 from processAip, the DDA case, in which the signature is checked during
        // processAip itself.
        EmvSession session = start(new SimulatedCard("2000"));
        assertEquals(2, session.processAip());
        assertEquals(DYN.toHex(), session.records.get(0x9F4C).toHex());
    }

    @Test
    public void cardWithoutPanSequenceNumberStillInitiates() {
        SimulatedCard card = new SimulatedCard("2000");
        // Template length 0x0A is 5A, 08 and the 8 PAN bytes.
        card.records.put("1/1", h("70 0A 5A08").append(PAN)); // the PAN alone, no 5F34
        assertEquals(PAN.toHex(), start(card).records.get(0x5A).toHex());
    }

    @Test
    public void rejectsWrongStatusCidAndData() throws Exception {
        SimulatedCard card = new SimulatedCard("3900");
        // The card answers an unknown AID with 6A82, and the exception message ends with that
        // status word.
        Exception e = assertThrows(IllegalStateException.class, () -> start(card).select("A0000000031010"));
        assertTrue(e.getMessage(), e.getMessage().endsWith("6A82"));

        EmvSession session = start(card);
        session.processAip();
        // 0xAE is GENERATE AC: the card now answers it with 6985 instead of data.
        card.failIns = 0xAE;
        assertThrows(IllegalStateException.class, () -> pay(session));
        card.failIns = -1;
        // CID 0x10 is not accepted, and the session names the CID format as the reason.
        card.cid = 0x10;
        e = assertThrows(IllegalStateException.class, () -> pay(session));
        assertEquals("Wrong CID format", e.getMessage());

        // static data changed after the ICC certificate was made: its hash no longer matches
        SimulatedCard changed = new SimulatedCard("2000");
        // Changes the expiry in record 1/1 after the ICC certificate was signed over it, so the
        // recovered hash no longer matches.
        changed.records.put("1/1", h(changed.records.get("1/1").toHex().replace("491231", "491230")));
        e = assertThrows(IllegalStateException.class, () -> start(changed).processAip());
        assertEquals("Wrong hash of recovered data", e.getMessage());
    }
}
