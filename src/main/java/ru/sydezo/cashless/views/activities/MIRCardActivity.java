/*
 * Reads a bank card through the terminal's built-in reader and returns its PAN and expiry date to
 * the caller. onCreate starts checkCard, which waits for a contact or contactless card; the
 * detection callback records the card type and starts transactProcess. The EMV listener then
 * answers each kernel step, stores the PAN when the card number is confirmed, and on the
 * transaction result reads the expiry date from the kernel's TLV data. The result is RESULT_OK
 * with the "pan" and "exp_date" extras when both values were obtained, otherwise RESULT_CANCELED;
 * onDestroy powers off the contact slot and cancels any pending detection.
 */
package ru.sydezo.cashless.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.bean.EMVCandidateV2;
import com.sunmi.pay.hardware.aidlv2.bean.EMVTransDataV2;
import com.sunmi.pay.hardware.aidlv2.emv.EMVListenerV2;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.card.Constant;
import ru.sydezo.cashless.card.callback.CheckCardCallbackV2Wrapper;
import ru.sydezo.cashless.card.emv.TLV;
import ru.sydezo.cashless.card.emv.TLVUtil;
import ru.sydezo.cashless.card.utils.ByteUtil;
import ru.sydezo.cashless.views.LoadingDialog;

public class MIRCardActivity extends AppCompatActivity {

    /**
     * Extra keys under which onTransResult returns the card values to the caller.
     */
    private static final String PAN = "pan";
    private static final String EXP_DATE = "exp_date";

    @BindView(R.id.webView)
    WebView webView;

    private LoadingDialog loadDialog;
    private final Handler dlgHandler = new Handler();
    /**
     * Set by the detection callbacks and copied into the EMV transaction data by transactProcess.
     */
    private int cardType;
    /**
     * Filled by onConfirmCardNo; stays null if the kernel never asks to confirm the card number.
     */
    private String cardPan;
    private String expireDate;
    private String cardHolderName;

    private final CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {
        // Magnetic cards are only logged; the mask built in checkCard does not include them.
        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            Log.d(Constant.TAG, "findMagCard:" + info);
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            Log.d(Constant.TAG, "findICCard:" + atr);
            // cardType must be set before transactProcess, because transactProcess copies it into
            // the transaction data.
            cardType = AidlConstants.CardType.IC.getValue();
            transactProcess();
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            Log.d(Constant.TAG, "findRFCard:" + uuid);
            cardType = AidlConstants.CardType.NFC.getValue();
            transactProcess();
        }

        // Closes the dialog but neither sets a result nor finishes, so the activity stays open on
        // the reader page.
        @Override
        public void onError(int code, String message) throws RemoteException {
            dismissLoadingDialog();
            String msg = "onError:" + message + " -- " + code;
            Log.e(Constant.TAG, msg);
        }
    };

    private final EMVListenerV2 mEMVListener = new EMVListenerV2.Stub() {
        /**
         * Priority of application selection
         **/
        @Override
        public void onWaitAppSelect(List<EMVCandidateV2> appNameList, boolean isFirstSelect)
                throws RemoteException {
            Log.e(Constant.TAG, "onWaitAppSelect isFirstSelect:" + isFirstSelect);
            // Answers with index 0 on every call, without showing the candidate list.
            CashierApplication.me().emvOptV2.importAppSelect(0);
        }

        /**
         * Final application confirmation
         **/
        @Override
        public void onAppFinalSelect(String tag9F06value) throws RemoteException {
            Log.d(Constant.TAG, "onAppFinalSelect tag9F06value:" + tag9F06value);
            // Terminal TLV values are set before the final-select status is imported, so they are
            // in place when the transaction continues.
            initEmvTlvData();
            CashierApplication.me().emvOptV2.importAppFinalSelectStatus(0);
        }

        /**
         * Confirm card number
         **/
        @Override
        public void onConfirmCardNo(String cardNo) throws RemoteException {
            Log.d(Constant.TAG, "onConfirmCardNo");
            cardPan = cardNo;
            // Replies with status 0 after storing the number the kernel reported.
            CashierApplication.me().emvOptV2.importCardNoStatus(0);
        }

        // This handler and the next three only log; no status is imported back to the kernel.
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

        // code and desc are ignored; success is judged only by cardPan and expireDate being
        // non-null after the TLV read. If that read throws RemoteException, the method exits
        // before any result is set or the activity finishes.
        @Override
        public void onTransResult(int code, String desc) throws RemoteException {
            dismissLoadingDialog();
            getExpireDateAndCardholderName();
            if (cardPan == null || expireDate == null) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
                return;
            }

            Intent intent = new Intent();
            intent.putExtra(PAN, cardPan);
            intent.putExtra(EXP_DATE, expireDate);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void onConfirmationCodeVerified() throws RemoteException {
            dismissLoadingDialog();
            Log.d(Constant.TAG, "onConfirmationCodeVerified");
        }

        // This handler and the next two reply with status 0 at once, with no checks of their own.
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
        public void onDataStorageProc(String[] containerID, String[] containerContent)
                throws RemoteException {
            Log.d(Constant.TAG, "onDataStorageProc");
            // Answers the data-storage request with empty tag and value arrays, ignoring
            // containerID and containerContent.
            String[] tags = new String[] {};
            String[] values = new String[] {};
            CashierApplication.me().emvOptV2.importDataStorage(tags, values);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_a);
        ButterKnife.bind(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl("file:///android_asset/payPass.html");
        checkCard();
    }

    protected void showLoadingDialog(final String message) {
        runOnUiThread(() -> loadingDialog(message));
    }

    private void loadingDialog(String message) {
        if (loadDialog == null) {
            loadDialog = new LoadingDialog(MIRCardActivity.this, message);
        } else {
            loadDialog.setMessage(message);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        runOnUiThread(() -> {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    // Using built-in card reader
    private void checkCard() {
        try {
            showLoadingDialog("swipe card or insert card");
            // The EMV process is initialized before detection starts, ahead of any transactProcess
            // that the detection callback triggers.
            CashierApplication.me().emvOptV2.initEmvProcess();
            // Local mask combining both card types so the reader accepts either; it is distinct
            // from the cardType field, which later holds only the detected type.
            int cardType = (AidlConstants.CardType.NFC.getValue()
                    | AidlConstants.CardType.IC.getValue());
            CashierApplication.me().readCardOptV2.checkCard(cardType, mCheckCardCallback, Constant.TIME_OUT);
        } catch (Exception ex) {
            // Failures are only logged; the loading dialog stays up and no result is set.
            Log.d(Constant.TAG, ex.getMessage(), ex);
        }
    }

    private void transactProcess() {
        Log.d(Constant.TAG, "transactProcess");
        try {
            EMVTransDataV2 emvTransData = new EMVTransDataV2();
            emvTransData.amount = "1";
            emvTransData.flowType = 2;
            emvTransData.cardType = cardType;
            CashierApplication.me().emvOptV2.transactProcess(emvTransData, mEMVListener);
        } catch (Exception e) {
            Log.e(Constant.TAG, e.getMessage(), e);
        }
    }

    private void initEmvTlvData() {
        try {
            // The two arrays are matched by position, so each tag takes the value at the same
            // index.
            String[] tags = {"5F2A", "5F36"};
            String[] values = {"0356", "02"};
            CashierApplication.me().emvOptV2.setTlvList(0, tags,
                    values);
        } catch (RemoteException e) {
            Log.e(Constant.TAG, e.getMessage(), e);
        }
    }

    private void getExpireDateAndCardholderName() throws RemoteException {
        // The kernel writes the requested tags as TLV bytes into this 64-byte buffer and returns
        // the count written; copyOf trims to that count, so a return of 20 yields 20 bytes, a
        // 40-character hex string, which is then parsed into a map keyed by tag.
        byte[] tlvOut = new byte[64];
        String[] tag = {"5F24", "5F20"};
        int tlvLen = CashierApplication.me().emvOptV2.getTlvList(0, tag, tlvOut);
        // With a return of 0 or less nothing is updated, and expireDate keeps its previous value,
        // which is null unless set earlier.
        if (tlvLen > 0) {
            byte[] outData = Arrays.copyOf(tlvOut, tlvLen);
            String tlvStr = ByteUtil.bytes2HexStr(outData);
            Map<String, TLV> tlvMap = TLVUtil.buildTLVMap(tlvStr);
            // If the read succeeds but 5F24 is absent, expireDate ends up null, and onTransResult
            // treats that as failure.
            String expireDate = null;
            TLV expireDateTLV = tlvMap.get("5F24");
            TLV cardholderNameTLV = tlvMap.get("5F20");
            if (expireDateTLV != null && expireDateTLV.getValue() != null) {
                expireDate = expireDateTLV.getValue();
            }
            if (cardholderNameTLV != null && cardholderNameTLV.getValue() != null) {
                // The hex value of tag 5F20 is turned into bytes and decoded with the platform
                // default charset into cardHolderName.
                String value = cardholderNameTLV.getValue();
                byte[] b = ByteUtil.hexStr2Bytes(value);
                cardHolderName = new String(b);
            }
            this.expireDate = expireDate;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCheckCard();
    }

    private void cancelCheckCard() {
        // Both calls share one try, so if cardOff throws, the pending detection is not cancelled;
        // errors are only logged.
        try {
            CashierApplication.me().readCardOptV2.cardOff(AidlConstants.CardType.IC.getValue());
            CashierApplication.me().readCardOptV2.cancelCheckCard();
        } catch (Exception e) {
            Log.e(Constant.TAG, e.getMessage(), e);
        }
    }

}
