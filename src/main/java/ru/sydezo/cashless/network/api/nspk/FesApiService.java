/*
 * Blocking client for the signed endpoints. Each public method signs the request, sends it with a
 * fresh random request ID, checks the reply through JwsSignature, and waits for the result on the
 * calling thread. The endpoint proxy, shared secret, per-attempt timeout and retry count are all
 * fixed in the constructor from the nspk.fes.api preferences. Signing failures become a
 * FesApiException with code 500. A FesApiException raised while checking a reply is rethrown as
 * itself through unwrap, and any other runtime error propagates unchanged.
 */
package ru.sydezo.cashless.network.api.nspk;

import static android.content.Context.MODE_PRIVATE;
import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.content.Context;
import android.content.SharedPreferences;

import com.nimbusds.jose.JOSEException;

import io.vavr.control.Option;

import java.util.UUID;

import javax.inject.Inject;

import ru.sydezo.cashless.network.api.nspk.fes.model.BasketIdRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.BasketIdResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.BasketPurchaseListRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.BasketPurchaseListResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.BasketRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.BasketResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.CertificateListRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.CertificateListResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.DefaultResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.EchoRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.EchoResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.FiscalRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.PurchaseRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.PurchaseResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.ReturnRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.ReturnResponse;

@dagger.Module
public class FesApiService {

    /**
     * Message of every FesApiException raised when signing fails.
     */
    public static final String ERROR_WHEN_SIGNING_REQUEST = "Ошибка при подписи запроса";

    private final FesApi fesApi;
    private final JwsSignature jwsSignature;
    /**
     * Milliseconds allowed per attempt; timeout sits before retry in every chain, so each attempt
     * gets the full period.
     */
    private final int operationTimeout;
    /**
     * Number of resubscriptions after an error. The default of 1 allows two attempts in all, and
     * each resubscription sends the HTTP request again.
     */
    private final int quantityRetryOnError;

    @Inject
    public FesApiService(Context context) {
        try {
            // The proxy is created once here and reused by every call.
            this.fesApi = new NspkConnector(context).getConnector().create(FesApi.class);

            SharedPreferences sharedPreferences = context.getSharedPreferences("nspk.fes.api", MODE_PRIVATE);
            // A missing nspk.fes.mac leaves Option empty, so construction fails: the 403
            // FesApiException is caught below and rethrown unchecked as IllegalStateException.
            String sharedSecret = Option.of(sharedPreferences.getString("nspk.fes.mac", null))
                    .getOrElseThrow(() -> new FesApiException(HTTP_FORBIDDEN,
                            "Не задан параметр nspk.fes.mac"));
            // The defaults apply only when a key is absent: 30_000 ms per attempt and 1 retry.
            this.operationTimeout = sharedPreferences.getInt("nspk.fes.response-timeout", 30_000); //30 sec
            this.quantityRetryOnError = sharedPreferences.getInt("nspk.fes.retry-quantity", 1);
            // One JwsSignature, built from the shared secret, both signs requests and checks
            // replies in every method.
            this.jwsSignature = new JwsSignature(sharedSecret);
        } catch (FesApiException e) {
            throw new IllegalStateException(e);
        }
    }

    public EchoResponse echo(EchoRequest request) throws FesApiException {
        try {
            // Signing happens once, before the chain is built, so retries resend the same
            // signature and the same request ID.
            final String signature = jwsSignature.signature(request);
            return fesApi
                    .echo(UUID.randomUUID().toString(), signature, request)
                    .map(response -> jwsSignature.verify(response, EchoResponse.class))
                    .timeout(operationTimeout, MILLISECONDS)
                    .retry(quantityRetryOnError)
                    .blockingGet();
        } catch (JOSEException e) {
            // Only signing can throw JOSEException here; the reply check runs inside the lambda
            // and surfaces through blockingGet instead.
            throw new FesApiException(HTTP_INTERNAL_ERROR, ERROR_WHEN_SIGNING_REQUEST, e);
        } catch (RuntimeException e) {
            // unwrap either throws the wrapped FesApiException or returns e, which is then thrown
            // unchanged; a timeout, for instance, stays a RuntimeException.
            throw unwrap(e);
        }
    }


    /**
     * Same sign, send, check, time-out and retry sequence as echo, for /v1/purchase.
     */
    public PurchaseResponse preAuthPurchase(PurchaseRequest request) throws FesApiException {
        try {
            final String signature = jwsSignature.signature(request);
            return fesApi.preAuthPurchase(UUID.randomUUID().toString(), signature, request)
                    .map(response -> jwsSignature.verify(response, PurchaseResponse.class))
                    .timeout(operationTimeout, MILLISECONDS)
                    .retry(quantityRetryOnError)
                    .blockingGet();
        } catch (JOSEException e) {
            throw new FesApiException(HTTP_INTERNAL_ERROR, ERROR_WHEN_SIGNING_REQUEST, e);
        } catch (RuntimeException e) {
            throw unwrap(e);
        }
    }

    /**
     * Same sequence as echo, for /v1/return.
     */
    public ReturnResponse preAuthReturn(ReturnRequest request) throws FesApiException {
        try {
            final String signature = jwsSignature.signature(request);
            return fesApi.preAuthReturn(UUID.randomUUID().toString(), signature, request)
                    .map(response -> jwsSignature.verify(response, ReturnResponse.class))
                    .timeout(operationTimeout, MILLISECONDS)
                    .retry(quantityRetryOnError)
                    .blockingGet();
        } catch (JOSEException e) {
            throw new FesApiException(HTTP_INTERNAL_ERROR, ERROR_WHEN_SIGNING_REQUEST, e);
        } catch (RuntimeException e) {
            throw unwrap(e);
        }
    }

    /**
     * Same sequence, with the reply checked as a DefaultResponse.
     */
    public DefaultResponse fiscal(FiscalRequest request) throws FesApiException {
        try {
            final String signature = jwsSignature.signature(request);
            return fesApi.fiscal(UUID.randomUUID().toString(), signature, request)
                    .map(response -> jwsSignature.verify(response, DefaultResponse.class))
                    .timeout(operationTimeout, MILLISECONDS)
                    .retry(quantityRetryOnError)
                    .blockingGet();
        } catch (JOSEException e) {
            throw new FesApiException(HTTP_INTERNAL_ERROR, ERROR_WHEN_SIGNING_REQUEST, e);
        } catch (RuntimeException e) {
            throw unwrap(e);
        }
    }

    public BasketIdResponse basketId(BasketIdRequest request) throws FesApiException {
        try {
            final String signature = jwsSignature.signature(request);
            return fesApi.basketId(UUID.randomUUID().toString(), signature, request)
                    .map(response -> jwsSignature.verify(response, BasketIdResponse.class))
                    .timeout(operationTimeout, MILLISECONDS)
                    .retry(quantityRetryOnError)
                    .blockingGet();
        } catch (JOSEException e) {
            throw new FesApiException(HTTP_INTERNAL_ERROR, ERROR_WHEN_SIGNING_REQUEST, e);
        } catch (RuntimeException e) {
            throw unwrap(e);
        }
    }

    public BasketResponse basket(BasketRequest request) throws FesApiException {
        try {
            String signature = jwsSignature.signature(request);
            return fesApi.basket(UUID.randomUUID().toString(), signature, request)
                    .map(response -> jwsSignature.verify(response, BasketResponse.class))
                    .timeout(operationTimeout, MILLISECONDS)
                    .retry(quantityRetryOnError)
                    .blockingGet();
        } catch (JOSEException e) {
            throw new FesApiException(HTTP_INTERNAL_ERROR, ERROR_WHEN_SIGNING_REQUEST, e);
        } catch (RuntimeException e) {
            throw unwrap(e);
        }
    }


    /**
     * Here map comes after retry, so a reply that fails the check is not retried, while timeouts
     * and transport errors still are. The signature is computed as an argument, still only once
     * before the Single is built.
     */
    public CertificateListResponse certificateList(CertificateListRequest request) throws FesApiException {
        try {
            return fesApi.certificateList(UUID.randomUUID().toString(), jwsSignature.signature(request), request)
                    .timeout(operationTimeout, MILLISECONDS)
                    .retry(quantityRetryOnError)
                    .map(response -> jwsSignature.verify(response, CertificateListResponse.class))
                    .blockingGet();
        } catch (JOSEException e) {
            throw new FesApiException(HTTP_INTERNAL_ERROR, ERROR_WHEN_SIGNING_REQUEST, e);
        } catch (RuntimeException e) {
            throw unwrap(e);
        }
    }

    public BasketPurchaseListResponse basketPurchaseList(BasketPurchaseListRequest request) throws FesApiException {
        try {
            String signature = jwsSignature.signature(request);
            return fesApi.basketPurchaseList(UUID.randomUUID().toString(), signature, request)
                    .map(response -> jwsSignature.verify(response, BasketPurchaseListResponse.class))
                    .timeout(operationTimeout, MILLISECONDS)
                    .retry(quantityRetryOnError)
                    .blockingGet();
        } catch (JOSEException e) {
            throw new FesApiException(HTTP_INTERNAL_ERROR, ERROR_WHEN_SIGNING_REQUEST, e);
        } catch (RuntimeException e) {
            throw unwrap(e);
        }
    }

    /**
     * blockingGet wraps the FesApiException of a response check in a RuntimeException: it is
     * thrown as itself, anything else is returned to be rethrown.
     */
    private static RuntimeException unwrap(RuntimeException e) throws FesApiException {
        // Checks only the direct cause, one level deep; a FesApiException nested further down is
        // returned inside its RuntimeException wrapper.
        if (e.getCause() instanceof FesApiException) {
            throw (FesApiException) e.getCause();
        }
        return e;
    }
}
