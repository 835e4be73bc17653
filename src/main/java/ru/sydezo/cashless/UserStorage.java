/*
 * Persists the user's settings in the app's default SharedPreferences and derives transaction
 * references and request signatures from them. getUser and saveUser map seven preference keys to
 * and from a User, while changeScanType and clearUserProfile rewrite one or all of the same keys.
 * generateMessageAuthenticationCode signs a PaymentRequest with the MAC key read back through
 * getUser, so a hex key must have been saved first or the result is null.
 */
package ru.sydezo.cashless;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

import ru.teltatia.nfp.models.payment.PaymentRequest;
import ru.sydezo.cashless.domain.model.User;
import ru.sydezo.cashless.exceptions.MacCreateException;
import ru.sydezo.cashless.views.ScanType;

public class UserStorage {
    /**
     * getUser and saveUser must use the same key for each field, or saved values come back as
     * defaults.
     */
    private static final String TIME_OUT = "timeOut";
    private static final String CANCEL_TIME_OUT = "cancelTimeOut";
    private static final String MAC_KEY = "mac_key";
    private static final String SCAN_TYPE_SET = "scan_type_set";
    private static final String SCAN_TYPE_CURRENT = "scan_type_current";
    private static final String AUTH_TOKEN = "auth_token";
    private static final String USER_LOGIN = "user_login";
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    private final Context context;

    @Inject
    public UserStorage(Context context) {
        this.context = context;
    }

    /**
     * Builds a new User on each call, so edits to it are kept only once passed to saveUser;
     * missing keys fall back to 30, 30, empty strings, the PERSON_NUMBER name and an empty set.
     */
    public User getUser() {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(context);

        User user = new User();
        user.setTimeOut(sPref.getInt(TIME_OUT, 30));
        user.setCancelTimeOut(sPref.getInt(CANCEL_TIME_OUT, 30));
        user.setMacKey(sPref.getString(MAC_KEY, ""));
        user.setScanType(sPref.getString(SCAN_TYPE_CURRENT, ScanType.PERSON_NUMBER.getName()));
        user.setScanTypeSet(sPref.getStringSet(SCAN_TYPE_SET, new HashSet<>()));
        user.setAuthToken(sPref.getString(AUTH_TOKEN, ""));
        user.setLogin(sPref.getString(USER_LOGIN, ""));

        return user;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * following getUser already sees these values.
     */
    public void saveUser(User user){
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt(TIME_OUT, user.getTimeOut());
        ed.putInt(CANCEL_TIME_OUT, user.getCancelTimeOut());
        ed.putString(MAC_KEY, user.getMacKey());
        ed.putStringSet(SCAN_TYPE_SET, user.getScanTypeSet());
        ed.putString(SCAN_TYPE_CURRENT,user.getScanType());
        ed.putString(AUTH_TOKEN,user.getAuthToken());
        ed.putString(USER_LOGIN,user.getLogin());
        ed.apply();
    }

    /**
     * Only the current type changes; the allowed set under SCAN_TYPE_SET is left as it is.
     */
    public void changeScanType(String type){
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(SCAN_TYPE_CURRENT, type);
        ed.apply();
    }

    /**
     * The result is "P" followed by the formatted time, down to the millisecond.
     */
    public String calculateTxRef(){
        Date date = new Date();
        // The pattern gives 15 digits, so the reference is 16 characters, and two calls in the
        // same millisecond return the same value.
        SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmssSSS", Locale.getDefault());
        return "P" + formatter.format(date);
    }

    /**
     * Prefixes the normal reference, giving 18 characters: "1_P" followed by the 15 time digits.
     */
    public String calculateTxRefCancel(){
        return "1_" + calculateTxRef();
    }

    /**
     * Joins eight length-prefixed fields in a fixed order and signs the result: currency "ABC"
     * becomes "3ABC" and an empty txRefOrigin becomes "-". Any signing failure, such as a missing
     * or non-hex key, returns null, but a null amount throws before the try.
     */
    public String generateMessageAuthenticationCode(PaymentRequest paymentRequest){
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(check(paymentRequest.getCCy()));
        resultBuilder.append(check(paymentRequest.getAmount().toString()));
        resultBuilder.append(check(paymentRequest.getInitgPty()));
        resultBuilder.append(check(paymentRequest.getMerchantId()));
        resultBuilder.append(check(paymentRequest.getPoiId()));
        resultBuilder.append(check(paymentRequest.getPan()));
        resultBuilder.append(check(paymentRequest.getTxRef()));
        resultBuilder.append(check(paymentRequest.getTxRefOrigin()));

        User user = getUser();
        String result = null;
        try {
            result = calculateRFC2104HMAC(resultBuilder.toString(), user.getMacKey());
        } catch (Exception e) {
            // MAC could not be built; null is returned
        }

        return result;
    }

    /**
     * An odd-length or non-hex key raises DecoderException; the HMAC-SHA1 over the data's
     * default-charset bytes is 20 bytes, returned as 40 hex characters.
     */
    private static String calculateRFC2104HMAC(String data, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, DecoderException, MacCreateException {

        if(key == null || key.isEmpty()){
            throw new MacCreateException("Не заполнена MAC подпись");
        }

        byte[] rawKey = Hex.decodeHex(key.toCharArray());
        SecretKeySpec signingKey = new SecretKeySpec(rawKey, HMAC_SHA1_ALGORITHM);

        // Получаем экземпляр Mac с установленным ключом по алгоритму HmacSHA1
        Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
        mac.init(signingKey);

        // Вычисляется хэш от нашей строки
        byte[] rawHmac = mac.doFinal(data.getBytes());

        return toHexString(rawHmac);
    }

    /**
     * Each byte becomes two lowercase hex digits, with negative bytes taken as unsigned, so -1
     * gives "ff".
     */
    private static String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter();

        for (byte b : bytes) {
            formatter.format("%02x", b);
        }

        return formatter.toString();
    }

    /**
     * The decimal length prefix keeps adjacent fields from running together: "12345" gives
     * "512345".
     */
    private String check(String item){
        if (item == null || item.isEmpty())
            return "-";
        else {
            return item.length() + item;
        }
    }

    /**
     * Every key is overwritten: scan type and a one-element allowed set get PERSON_NUMBER, the
     * rest whatever a new User holds.
     */
    public void clearUserProfile(){
        User user = new User();
        Set<String> defaultTypes = new HashSet<>();
        defaultTypes.add(ScanType.PERSON_NUMBER.getName());
        user.setScanType(ScanType.PERSON_NUMBER.getName());
        user.setScanTypeSet(defaultTypes);
        saveUser(user);
    }

}
