/*
 * Adapts an Android IsoDep connection to the IProvider interface. Commands are logged first and
 * then go to the tag unchanged, and an IOException comes back as a CommunicationException holding
 * its message. The tag must be set through setmTagCom before transceive or getAt is called, or
 * those calls hit a null field.
 */
package ru.sydezo.cashless.helper;

import android.nfc.tech.IsoDep;
import android.util.Log;

import java.io.IOException;

import ru.afs.nfccard.exception.CommunicationException;
import ru.afs.nfccard.parser.IProvider;
import ru.afs.nfccard.utils.BytesUtils;

public class NfcProvider implements IProvider {

    private static final String TAG = NfcProvider.class.getName();

    private IsoDep mTagCom;
    /**
     * Final and true, so every outgoing command is logged at debug level.
     */
    private final boolean debugMode = true;

    @Override
    public byte[] transceive(final byte[] pCommand) throws CommunicationException {
        log("send: " + BytesUtils.bytesToString(pCommand));
        try {
            return mTagCom.transceive(pCommand);
        } catch (IOException e) {
            throw new CommunicationException(e.getMessage());
        }
    }

    @Override
    public byte[] getAt(){
        return mTagCom.getHistoricalBytes();
    }

    public void setmTagCom(final IsoDep mTagCom) {
        this.mTagCom = mTagCom;
    }

    private void log(String logLine) {
        if (debugMode) {
            Log.d(TAG, logLine);
        }
    }
}
