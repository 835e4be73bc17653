/*
 * Checked exception that carries only a message; callers must declare or catch it.
 */
package ru.sydezo.cashless.exceptions;

public class MacCreateException extends Exception {

    public MacCreateException(String message) {
        super(message);
    }
}
