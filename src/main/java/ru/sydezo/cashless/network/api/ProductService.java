/*
 * Declares one GET that fetches the cashier's product list as a ProductsResponse Single.
 */
package ru.sydezo.cashless.network.api;

import io.reactivex.Single;

import retrofit2.http.GET;

import ru.teltatia.nfp.models.product.ProductsResponse;

public interface ProductService {
    @GET("api/cashier/products")
    Single<ProductsResponse> getProducts();
}
