/*
 * Describes the signed HTTP endpoints used by FesApiService. Every call is a POST carrying a
 * per-request ID header, a JWS signature header and a body. Each returns the raw Retrofit Response
 * inside a Single, so the status code and headers reach the caller instead of a non-2xx status
 * turning into an error. The paths begin with a slash, so they resolve against the host root of
 * the base URL rather than any path it contains. The validation annotations record limits, such as
 * at most 64 characters for the request ID, and take effect only where a bean validator checks
 * them.
 */
package ru.sydezo.cashless.network.api.nspk;

import io.reactivex.Single;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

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

interface FesApi {

    @POST("/v1/basket")
    Single<Response<BasketResponse>> basket(
            @Header("X-REQUEST-ID") @NotNull @Size(max = 64) String requestId,
            @Header("X-JWS-SIGNATURE") @NotNull String signature,
            @Valid @NotNull @Body BasketRequest body
    );

    /**
     * Sits under the fiscal path but returns a BasketIdResponse, not the DefaultResponse of the
     * plain fiscal call.
     */
    @POST("/v1/fiscal/basket-id")
    Single<Response<BasketIdResponse>> basketId(
            @Header("X-REQUEST-ID") @NotNull @Size(max = 64) String requestId,
            @Header("X-JWS-SIGNATURE") @NotNull String signature,
            @Valid @NotNull @Body BasketIdRequest body
    );

    @POST("/v1/basket-purchase/list")
    Single<Response<BasketPurchaseListResponse>> basketPurchaseList(
            @Header("X-REQUEST-ID") @NotNull @Size(max = 64) String requestId,
            @Header("X-JWS-SIGNATURE") @NotNull String signature,
            @Valid @NotNull @Body BasketPurchaseListRequest body
    );

    @POST("/v1/certificate/list")
    Single<Response<CertificateListResponse>> certificateList(
            @Header("X-REQUEST-ID") @NotNull @Size(max = 64) String requestId,
            @Header("X-JWS-SIGNATURE") @NotNull String signature,
            @Valid @NotNull @Body CertificateListRequest body
    );

    /**
     * Takes an EchoRequest like the others, so even this check needs the request ID and signature
     * headers.
     */
    @POST("/v1/echo")
    Single<Response<EchoResponse>> echo(
            @Header("X-REQUEST-ID") @NotNull @Size(max = 64) String requestId,
            @Header("X-JWS-SIGNATURE") @NotNull String signature,
            @Valid @NotNull @Body EchoRequest body
    );

    /**
     * The only call whose reply type is DefaultResponse.
     */
    @POST("/v1/fiscal")
    Single<Response<DefaultResponse>> fiscal(
            @Header("X-REQUEST-ID") @NotNull @Size(max = 64) String requestId,
            @Header("X-JWS-SIGNATURE") @NotNull String signature,
            @Valid @NotNull @Body FiscalRequest body
    );

    /**
     * Method name and path differ: preAuthPurchase posts to /v1/purchase.
     */
    @POST("/v1/purchase")
    Single<Response<PurchaseResponse>> preAuthPurchase(
            @Header("X-REQUEST-ID") @NotNull @Size(max = 64) String requestId,
            @Header("X-JWS-SIGNATURE") @NotNull String signature,
            @Valid @NotNull @Body PurchaseRequest body
    );

    /**
     * Likewise, preAuthReturn posts to /v1/return.
     */
    @POST("/v1/return")
    Single<Response<ReturnResponse>> preAuthReturn(
            @Header("X-REQUEST-ID") @NotNull @Size(max = 64) String requestId,
            @Header("X-JWS-SIGNATURE") @NotNull String signature,
            @Valid @NotNull @Body ReturnRequest body
    );
}
