/*
 * Builds and caches one Retrofit instance over an OkHttp client, and creates service proxies from
 * it on demand. The client takes its connect, write and read timeouts from the stored user and
 * adds logging and auth-header interceptors. The base URL comes from default shared preferences.
 * These values are read only while building, so a changed timeout or base URL takes effect only
 * after clearRetrofit, when the next getter rebuilds everything.
 */
package ru.sydezo.cashless.network.api;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.domain.model.User;
import ru.sydezo.cashless.network.RestResponseConverterFactory;
import ru.sydezo.cashless.network.interceptors.AuthHeaderInterceptor;

public class RestApiFactoryImpl implements RestApiFactory {
    /**
     * Shared-preferences key for the base URL; when the key is absent, a built-in default is used.
     */
    public static final String BASE_URL_KEY = "api.base-url";
    private final UserStorage userStorage;
    private final Context context;

    /**
     * Built in the constructor, set to null by clearRetrofit and rebuilt lazily by getRetrofit.
     */
    private Retrofit retrofit;

    public RestApiFactoryImpl(UserStorage userStorage, Context context) {
        this.userStorage = userStorage;
        this.context = context;

        retrofit = createRetrofit(providesOkHttpClient(loggingInterceptor()));
    }

    private HttpLoggingInterceptor loggingInterceptor() {
        // Log output goes to Logcat at error level. BASIC logs only request and response lines,
        // not headers or bodies.
        return new HttpLoggingInterceptor(message -> Log.e("loggingInterceptor", message))
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    private OkHttpClient providesOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        // All three timeouts use the same user value in seconds; a value of 15 gives 15 s to
        // connect, 15 s per write and 15 s per read.
        User user = userStorage.getUser();
        return new OkHttpClient.Builder()
                .connectTimeout(user.getTimeOut(), TimeUnit.SECONDS)
                .writeTimeout(user.getTimeOut(), TimeUnit.SECONDS)
                .readTimeout(user.getTimeOut(), TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new AuthHeaderInterceptor(userStorage, context))
                .build();
    }

    private Retrofit createRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(PreferenceManager.getDefaultSharedPreferences(context).getString(BASE_URL_KEY, "https://payments.example/api-server/"))
                .addConverterFactory(new RestResponseConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(okHttpClient)
                .build();
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = createRetrofit(providesOkHttpClient(loggingInterceptor()));
        }

        return retrofit;
    }


    @Override
    public void clearRetrofit() {
        retrofit = null;
    }

    @Override
    public ProductService getProductService() {
        // Each getter creates a new proxy from the instance current at that moment, so a proxy
        // obtained before clearRetrofit keeps the old client.
        return getRetrofit().create(ProductService.class);
    }

    @Override
    public PaymentService getPaymentService() {
        return getRetrofit().create(PaymentService.class);
    }

    @Override
    public TransactionsService getTransactionsService() {
        return getRetrofit().create(TransactionsService.class);
    }

    @Override
    public MailService getMailService() {
        return getRetrofit().create(MailService.class);
    }

    @Override
    public AuthService getAuthService() {
        return getRetrofit().create(AuthService.class);
    }
}
