// Stand-in for the POS terminal SDK's card reader (device SDK, not served). A card is "presented"
// by the system properties below; checkCard polls for one on a worker thread.
package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlConstants;

public class ReadCardOptV2 {
    /** PAN of the presented card (digits); absent or empty: no card. */
    public static final String CARD_PAN = "terminal.card.pan";
    /** Expiry date as tag 5F24 holds it, YYMMDD. */
    public static final String CARD_EXP = "terminal.card.exp";
    /** Cardholder name (tag 5F20). */
    public static final String CARD_HOLDER = "terminal.card.holder";
    /** Optional: replaces the timeout callers give, in milliseconds. */
    public static final String TIMEOUT_MS = "terminal.timeout.ms";

    private volatile Thread poller;

    public static String presented(String key) {
        String value = System.getProperty(key);
        return value == null ? "" : value;
    }

    /** Waits up to timeoutSec for a contactless card (the only kind presented) when mask asks for one. */
    public void checkCard(int mask, CheckCardCallbackV2 callback, int timeoutSec) throws RemoteException {
        cancelCheckCard();
        long timeoutMs = Long.getLong(TIMEOUT_MS, timeoutSec * 1000L);
        Thread thread = new Thread(() -> {
            long end = System.currentTimeMillis() + timeoutMs;
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    String pan = presented(CARD_PAN);
                    if (!pan.isEmpty() && (mask & AidlConstants.CardType.NFC.getValue()) != 0) {
                        callback.findRFCard(Integer.toHexString(pan.hashCode()).toUpperCase());
                        return;
                    }
                    if (System.currentTimeMillis() >= end) {
                        callback.onError(-1, "check card timeout");
                        return;
                    }
                    Thread.sleep(50);
                }
            } catch (InterruptedException | RemoteException ignored) {
                // cancelled
            }
        }, "terminal-checkCard");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    public void cancelCheckCard() throws RemoteException {
        Thread thread = poller;
        poller = null;
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
        }
    }

    public void cardOff(int cardType) throws RemoteException {
    }
}
