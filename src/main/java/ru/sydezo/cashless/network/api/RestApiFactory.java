/*
 * Hands out one proxy per backend service area, plus clearRetrofit to discard the current Retrofit
 * setup.
 */
package ru.sydezo.cashless.network.api;

public interface RestApiFactory {
    void clearRetrofit();

    ProductService getProductService();

    PaymentService getPaymentService();

    TransactionsService getTransactionsService();

    MailService getMailService();

    AuthService getAuthService();
}
