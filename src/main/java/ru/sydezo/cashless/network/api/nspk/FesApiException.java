/*
 * Checked exception carrying an int status code alongside the message or cause. FesApiService uses
 * HTTP-style codes: 403 when configuration is missing and 500 when signing fails.
 */
package ru.sydezo.cashless.network.api.nspk;

public class FesApiException extends Exception {

    private final int code;

    public FesApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public FesApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public FesApiException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
