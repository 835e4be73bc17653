/*
 * Declares the cashier login and logout calls. Retrofit turns each into a POST whose result
 * arrives as an RxJava Single; the paths have no leading slash, so they are appended to the base
 * URL's path.
 */
package ru.sydezo.cashless.network.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.teltatia.nfp.models.auth.CashierDto;

public interface AuthService {

    @POST("api/cashiers/login")
    Single<CashierDto> login(@Body CashierDto cashier);

    @POST("api/cashiers/logout")
    Single<Boolean> logout();

}
