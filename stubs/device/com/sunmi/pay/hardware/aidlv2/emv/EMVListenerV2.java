// Stand-in for the POS terminal SDK's EMV kernel listener (device SDK, not served).
package com.sunmi.pay.hardware.aidlv2.emv;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.bean.EMVCandidateV2;

import java.util.List;

/**
 * Unlike the SDK's AIDL interface, this one extends no IInterface and its Stub is no Binder, so
 * callbacks stay plain in-process calls.
 */
public interface EMVListenerV2 {
    void onWaitAppSelect(List<EMVCandidateV2> appNameList, boolean isFirstSelect) throws RemoteException;

    void onAppFinalSelect(String tag9F06value) throws RemoteException;

    void onConfirmCardNo(String cardNo) throws RemoteException;

    void onRequestShowPinPad(int pinType, int remainTime) throws RemoteException;

    void onRequestSignature() throws RemoteException;

    void onCertVerify(int certType, String certInfo) throws RemoteException;

    void onOnlineProc() throws RemoteException;

    void onCardDataExchangeComplete() throws RemoteException;

    void onTransResult(int code, String desc) throws RemoteException;

    void onConfirmationCodeVerified() throws RemoteException;

    void onRequestDataExchange(String cardNo) throws RemoteException;

    void onTermRiskManagement() throws RemoteException;

    void onPreFirstGenAC() throws RemoteException;

    void onDataStorageProc(String[] containerID, String[] containerContent) throws RemoteException;

    /** Base the app extends with its callbacks. */
    abstract class Stub implements EMVListenerV2 {
    }
}
