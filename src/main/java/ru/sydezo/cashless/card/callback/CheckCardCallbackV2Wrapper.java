/*
 * Adapter for the card reader's detection callback: magnetic, contact and contactless finds and
 * errors each land in an empty body.
 */
package ru.sydezo.cashless.card.callback;

import android.os.Bundle;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;

/**
 * Card-detection callback that ignores every event; subclasses override the ones they need.
 */
public class CheckCardCallbackV2Wrapper implements CheckCardCallbackV2 {

    @Override
    public void findMagCard(Bundle info) throws RemoteException {
    }

    @Override
    public void findICCard(String atr) throws RemoteException {
    }

    @Override
    public void findRFCard(String uuid) throws RemoteException {
    }

    /**
     * Errors are dropped too unless a subclass overrides this, so a failed check then reports
     * nothing at all.
     */
    @Override
    public void onError(int code, String message) throws RemoteException {
    }
}
