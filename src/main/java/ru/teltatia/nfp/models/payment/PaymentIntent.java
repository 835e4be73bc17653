/*
 * Lists three payment operations: making, cancelling or confirming a transaction.
 */
package ru.teltatia.nfp.models.payment;

public enum PaymentIntent {

    MAKE_TRANSACTION,
    CANCEL_TRANSACTION,
    CONFIRM_TRANSACTION

}
