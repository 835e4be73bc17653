package ru.teltatia.nfp.models.transactions;

/**
 * Kind of a transaction: a payment (DECREASE, which can be cancelled) or the cancellation of
 * one (DECREASE_R).
 */
public enum TransactionStatus {
    DECREASE,
    DECREASE_R
}
