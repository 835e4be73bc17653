// Stand-in for the POS terminal SDK's EMV kernel (device SDK, not served). transactProcess walks
// the listener through the steps on a worker thread, each waiting for the app's import call, and
// keeps the presented card's tags (see ReadCardOptV2) for getTlvList.
package com.sunmi.pay.hardware.aidlv2.emv;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.bean.EMVCandidateV2;
import com.sunmi.pay.hardware.aidlv2.bean.EMVTransDataV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import org.apache.commons.codec.binary.Hex;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class EMVOptV2 {
    /** AID the kernel reports as finally selected. */
    private static final String AID = "A0000006581010";
    private static final int STEP_TIMEOUT_SEC = 60;

    /** Tag (uppercase hex) -> value, from the card and from setTlvList. */
    private final Map<String, byte[]> tags = new HashMap<>();
    private final BlockingQueue<Integer> imports = new LinkedBlockingQueue<>();

    public void initEmvProcess() throws RemoteException {
        synchronized (tags) {
            tags.clear();
        }
        imports.clear();
    }

    public void transactProcess(EMVTransDataV2 data, EMVListenerV2 listener) throws RemoteException {
        String pan = ReadCardOptV2.presented(ReadCardOptV2.CARD_PAN);
        Thread thread = new Thread(() -> {
            try {
                listener.onWaitAppSelect(Collections.singletonList(new EMVCandidateV2()), true);
                if (!imported()) return;
                listener.onAppFinalSelect(AID);
                if (!imported()) return;
                readCard(pan);
                listener.onConfirmCardNo(pan);
                if (!imported()) return;
                listener.onTermRiskManagement();
                if (!imported()) return;
                listener.onPreFirstGenAC();
                if (!imported()) return;
                listener.onCardDataExchangeComplete();
                listener.onTransResult(0, "approved");
            } catch (RemoteException e) {
                // the app's listener failed: the transaction ends
            }
        }, "terminal-emv");
        thread.setDaemon(true);
        thread.start();
    }

    /** Waits for the status the app imports for the last step; anything but 0 ends the transaction. */
    private boolean imported() {
        try {
            Integer status = imports.poll(STEP_TIMEOUT_SEC, TimeUnit.SECONDS);
            return status != null && status == 0;
        } catch (InterruptedException e) {
            return false;
        }
    }

    private void readCard(String pan) {
        String exp = ReadCardOptV2.presented(ReadCardOptV2.CARD_EXP);
        String holder = ReadCardOptV2.presented(ReadCardOptV2.CARD_HOLDER);
        synchronized (tags) {
            tags.put("5A", bytes(pan.length() % 2 == 0 ? pan : pan + "F"));
            // a card without a setting lacks the tag
            if (!exp.isEmpty()) tags.put("5F24", bytes(exp));
            if (!holder.isEmpty()) tags.put("5F20", holder.getBytes(StandardCharsets.US_ASCII));
        }
    }

    private static byte[] bytes(String hex) {
        try {
            return Hex.decodeHex(hex);
        } catch (Exception e) {
            throw new IllegalArgumentException("not hex: " + hex, e);
        }
    }

    public void importAppSelect(int index) throws RemoteException {
        imports.add(index);
    }

    public void importAppFinalSelectStatus(int status) throws RemoteException {
        imports.add(status);
    }

    public void importCardNoStatus(int status) throws RemoteException {
        imports.add(status);
    }

    public void importDataExchangeStatus(int status) throws RemoteException {
        imports.add(status);
    }

    public void importTermRiskManagementStatus(int status) throws RemoteException {
        imports.add(status);
    }

    public void importPreFirstGenACStatus(int status) throws RemoteException {
        imports.add(status);
    }

    public void importDataStorage(String[] tags, String[] values) throws RemoteException {
        imports.add(0);
    }

    /** Sets terminal tags (values in hex) for the transaction. */
    public void setTlvList(int opCode, String[] tags, String[] values) throws RemoteException {
        synchronized (this.tags) {
            for (int i = 0; i < tags.length; i++) {
                this.tags.put(tags[i].toUpperCase(), bytes(values[i]));
            }
        }
    }

    /**
     * Writes the known ones among the asked tags into out as BER-TLV (short lengths) and returns
     * the byte count, or -1 when out is too small.
     */
    public int getTlvList(int opCode, String[] tags, byte[] out) throws RemoteException {
        ByteArrayOutputStream tlv = new ByteArrayOutputStream();
        synchronized (this.tags) {
            for (String tag : tags) {
                byte[] value = this.tags.get(tag.toUpperCase());
                if (value != null) {
                    byte[] t = bytes(tag);
                    tlv.write(t, 0, t.length);
                    tlv.write(value.length);
                    tlv.write(value, 0, value.length);
                }
            }
        }
        if (tlv.size() > out.length) {
            return -1;
        }
        System.arraycopy(tlv.toByteArray(), 0, out, 0, tlv.size());
        return tlv.size();
    }
}
