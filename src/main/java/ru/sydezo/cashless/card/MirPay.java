/*
 * Reads a contact or contactless card through the terminal's card-reader and EMV services reached
 * via CashierApplication.me(). A caller registers a Callback and then calls checkCard; the
 * detection callback stores the card type in type and starts transactProcess, whose EMV listener
 * answers each kernel step with status 0, records the PAN and sets currency TLVs at final
 * selection. On onTransResult the expiry and holder name are read from the kernel's TLV store, the
 * card is released and cardInfo is delivered. Errors reach onCardError, so registerCallBack must
 * come before checkCard.
 */
package ru.sydezo.cashless.card;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.bean.EMVCandidateV2;
import com.sunmi.pay.hardware.aidlv2.bean.EMVTransDataV2;
import com.sunmi.pay.hardware.aidlv2.emv.EMVListenerV2;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.card.callback.CheckCardCallbackV2Wrapper;
import ru.sydezo.cashless.card.emv.TLV;
import ru.sydezo.cashless.card.emv.TLVUtil;
import ru.sydezo.cashless.card.utils.ByteUtil;

public class MirPay {
    /**
     * Filled across several listener callbacks during one read and replaced on each checkCard.
     */
    private CardInfo cardInfo = new CardInfo();
    /**
     * Passed to checkCard; a contact or contactless hit records the card type and at once starts
     * the EMV transaction.
     */
    private final CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {

        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            // Only logged, and checkCard does not ask for magnetic cards, so no transaction starts
            // here.
            Log.d(Constant.TAG, "findMagCard:" + info);
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            Log.d(Constant.TAG, "findICCard:" + atr);
            // Must be set first because transactProcess copies type into the transaction data.
            type = AidlConstants.CardType.IC.getValue();
            transactProcess();
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            Log.d(Constant.TAG, "findRFCard:" + uuid);
            type = AidlConstants.CardType.NFC.getValue();
            transactProcess();
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            String msg = "onError:" + message + " -- " + code;
            // A callback never registered makes this line throw.
            callback.onCardError(msg);
            Log.e(Constant.TAG, msg);
        }
    };

    public interface Callback {
        void onCardError(String response);
        void onCardInfo(CardInfo data);
    }

    /**
     * Package-private and unset until registerCallBack; every error and result path calls it
     * without a null check.
     */
    Callback callback;

    public void registerCallBack(Callback callback) {
        this.callback = callback;
    }

    public void checkCard() {
        // Each check collects into a new CardInfo, so nothing of an earlier card is delivered.
        cardInfo = new CardInfo();
        try {
            CashierApplication.me().emvOptV2.initEmvProcess();

            // The bitwise OR of both flags lets either a contact or a contactless card end the
            // wait.
            int cardType = AidlConstants.CardType.NFC.getValue() | AidlConstants.CardType.IC.getValue();
            CashierApplication.me().readCardOptV2.checkCard(cardType, mCheckCardCallback, Constant.TIME_OUT);

        } catch (Exception ex) {
            // Failures of initEmvProcess or checkCard land here; detection results arrive through
            // mCheckCardCallback.
            Log.d(Constant.TAG, ex.getMessage(), ex);
            callback.onCardError("checkCard:" + ex);
        }
    }

    private int type;

    /**
     * Each step the kernel waits on is answered with its import call and status 0 so the flow runs
     * on to onTransResult; steps without an import call are only logged.
     */
    private final EMVListenerV2 mEMVListener = new EMVListenerV2.Stub() {

        @Override
        public void onWaitAppSelect(List<EMVCandidateV2> appNameList, boolean isFirstSelect) throws RemoteException {
            Log.e(Constant.TAG, "onWaitAppSelect isFirstSelect:" + isFirstSelect);
            // Imports 0 whatever appNameList holds.
            CashierApplication.me().emvOptV2.importAppSelect(0);

        }

        @Override
        public void onAppFinalSelect(String tag9F06value) throws RemoteException {
            Log.d(Constant.TAG, "onAppFinalSelect tag9F06value:" + tag9F06value);
            // The TLVs are set while the kernel waits, before the status call lets it continue.
            initEmvTlvData();
            CashierApplication.me().emvOptV2.importAppFinalSelectStatus(0);
        }

        @Override
        public void onConfirmCardNo(String cardNo) throws RemoteException {
            Log.d(Constant.TAG, "onConfirmCardNo");
            // Only the PAN is taken here; expiry and holder are filled in onTransResult.
            cardInfo.setCardPan(cardNo);
            CashierApplication.me().emvOptV2.importCardNoStatus(0);
        }

        @Override
        public void onRequestShowPinPad(int pinType, int remainTime) throws RemoteException {
            Log.d(Constant.TAG, "onRequestShowPinPad pinType:" + pinType + " remainTime:" + remainTime);
        }

        @Override
        public void onRequestSignature() throws RemoteException {
            Log.d(Constant.TAG, "onRequestSignature");
        }

        @Override
        public void onCertVerify(int certType, String certInfo) throws RemoteException {
            Log.d(Constant.TAG, "onCertVerify certType:" + certType + " certInfo:" + certInfo);
        }

        @Override
        public void onOnlineProc() throws RemoteException {
            Log.d(Constant.TAG, "onOnlineProcess");
        }

        @Override
        public void onCardDataExchangeComplete() throws RemoteException {
            Log.d(Constant.TAG, "onCardDataExchangeComplete");
        }

        @Override
        public void onTransResult(int code, String desc) throws RemoteException {
            // code and desc are not checked, so cardInfo is delivered for every result; a
            // RemoteException from the tag read skips both release and delivery.
            getExpireDateAndCardholderName();
            cancelCheckCard();
            callback.onCardInfo(cardInfo);
        }

        @Override
        public void onConfirmationCodeVerified() throws RemoteException {
            Log.d(Constant.TAG, "onConfirmationCodeVerified");
        }

        @Override
        public void onRequestDataExchange(String cardNo) throws RemoteException {
            Log.d(Constant.TAG, "onRequestDataExchange");
            CashierApplication.me().emvOptV2.importDataExchangeStatus(0);
        }

        @Override
        public void onTermRiskManagement() throws RemoteException {
            Log.d(Constant.TAG, "onTermRiskManagement");
            CashierApplication.me().emvOptV2.importTermRiskManagementStatus(0);
        }

        @Override
        public void onPreFirstGenAC() throws RemoteException {
            Log.d(Constant.TAG, "onPreFirstGenAC");
            CashierApplication.me().emvOptV2.importPreFirstGenACStatus(0);
        }

        @Override
        public void onDataStorageProc(String[] containerID, String[] containerContent) throws RemoteException {
            Log.d(Constant.TAG, "onDataStorageProc");
            // Empty arrays, so nothing is stored before the kernel continues.
            String[] tags = new String[0];
            String[] values = new String[0];
            CashierApplication.me().emvOptV2.importDataStorage(tags, values);
        }

    };

    private void transactProcess() {
        Log.d(Constant.TAG, "transactProcess");
        try {
            EMVTransDataV2 emvTransData = new EMVTransDataV2();
            // amount and flowType are fixed; only cardType varies, taken from detection.
            emvTransData.amount = "1";
            emvTransData.flowType = 2;
            emvTransData.cardType = type;
            CashierApplication.me().emvOptV2.transactProcess(emvTransData, mEMVListener);
        } catch (Exception e) {
            Log.e(Constant.TAG, e.getMessage(), e);
            callback.onCardError("transactProcess:" + e);
        }
    }

    private void initEmvTlvData() {
        try {
            // Tags and values pair by position, so both arrays must keep the same length and
            // order.
            String[] tags = new String[]{"5F2A", "5F36"};
            String[] vals = new String[]{"0356", "02"};                  // transaction currency code 0356, currency exponent 02

            CashierApplication.me().emvOptV2.setTlvList(0, tags, vals);

        } catch (RemoteException e) {
            // A failure is only logged, and importAppFinalSelectStatus still runs afterwards.
            Log.e(Constant.TAG, e.getMessage(), e);
        }
    }

    private void getExpireDateAndCardholderName() throws RemoteException {
        Log.d(Constant.TAG, "getExpireDateAndCardholderName");
        // getTlvList writes tag-length-value bytes into out and returns how many; only that prefix
        // is hex-encoded and parsed into a map by tag, and a length of 0 or less leaves expiry and
        // holder unset.
        byte[] out = new byte[64];
        String[] tags = new String[]{"5F24", "5F20"};
        int len = CashierApplication.me().emvOptV2.getTlvList(0, tags, out);
        if (len > 0) {
            byte[] data = Arrays.copyOf(out, len);
            String tlv = ByteUtil.bytes2HexStr(data);
            Map<String, TLV> map = TLVUtil.buildTLVMap(tlv);
            TLV tlv5F24 = map.get("5F24");
            TLV tlv5F20 = map.get("5F20");
            if (tlv5F24 != null) {
                // Expiry date
                String value = tlv5F24.getValue();
                if (value != null) {
                    cardInfo.setCardDateExp(value);
                }
            }
            if (tlv5F20 != null) {

                // Cardholder name, hex-encoded
                String val = tlv5F20.getValue();
                if (val != null) {
                    // The hex value goes back to bytes read with the default charset: "4142" gives
                    // bytes 0x41 0x42 and the name "AB".
                    byte[] nameBytes = ByteUtil.hexStr2Bytes(val);
                    cardInfo.setCardHolder(new String(nameBytes));
                }
            }
        }
    }

    private void cancelCheckCard() {
        try {
            CashierApplication.me().readCardOptV2.cardOff(AidlConstants.CardType.IC.getValue());
            CashierApplication.me().readCardOptV2.cancelCheckCard();
        } catch (Exception e) {
            // Failures are only logged, so delivery in onTransResult still follows.
            Log.e(Constant.TAG, e.getMessage(), e);
        }
    }

}
