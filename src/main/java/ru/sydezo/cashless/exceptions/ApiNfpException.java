/*
 * Unchecked exception that carries only a message string.
 */
package ru.sydezo.cashless.exceptions;

public class ApiNfpException extends RuntimeException {

    public ApiNfpException(String message) {
        super(message);
    }

}
