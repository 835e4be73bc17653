/*
 * Builds the single Retrofit instance for the remote service from the private "nspk.fes.api"
 * preferences. The constructor reads the base path and then creates an OkHttp client that trusts
 * the platform's default certificates. That client adds the stored API key as an Authorization
 * header to each request and applies configurable timeouts. Calls are adapted to RxJava on the io
 * scheduler, and bodies are converted with the shared Gson instance.
 */
package ru.sydezo.cashless.network.api.nspk;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.schedulers.Schedulers;
import io.vavr.control.Option;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

final class NspkConnector {

    private final SharedPreferences sharedPreferences;
    /**
     * Соединитель
     */
    private final Retrofit retrofit;

    NspkConnector(Context context) throws FesApiException {
        this.sharedPreferences = context.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE);
        // A missing base path fails here with a NullPointerException carrying the message, before
        // the API key is checked; Retrofit also rejects a base URL that does not end in a slash.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(
                        Objects.requireNonNull(
                                sharedPreferences.getString("nspk.fes.base-path", null),
                                "Отсутствуют настройки соединения с НСПК"))
                .client(this.okHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(ObjectMapper.gson()))
                .build();
    }

    /**
     * Возвращаем соединитель
     */
    Retrofit getConnector() {
        // Returns the instance created in the constructor, the same one on every call.
        return this.retrofit;
    }

    /**
     * Возвращаем клиента
     */
    private OkHttpClient okHttpClient() throws FesApiException {
        try {
            // Системные доверенные сертификаты
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // No key managers are passed, so no client certificate is offered.
            sslContext.init(null, trustManagers, new SecureRandom());
            // A missing API key becomes a FesApiException with code 400, before any client is
            // built.
            String apiKey = Option.of(sharedPreferences.getString("nspk.fes.api-key", null))
                    .getOrElseThrow(()-> new FesApiException(HTTP_BAD_REQUEST, "Не задан nspk.fes.api-key"));
            return new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Each outgoing request is rebuilt with the stored key as the raw
                        // Authorization value.
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("Authorization", apiKey)
                                .build();
                        return chain.proceed(request);
                    })
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager)trustManagers[0])
                    .connectTimeout(sharedPreferences.getInt("nspk.fes.connection-timeout", 5000), TimeUnit.MILLISECONDS)
                    .readTimeout(sharedPreferences.getInt("nspk.fes.read-timeout", 5000), TimeUnit.MILLISECONDS)
                    .writeTimeout(sharedPreferences.getInt("nspk.fes.write-timeout", 5000), TimeUnit.MILLISECONDS)
                    .build();
        } catch (GeneralSecurityException e) {
            // Any trust-store or TLS setup failure becomes a 500 FesApiException with the cause
            // attached.
            throw new FesApiException(HTTP_INTERNAL_ERROR, "Невозможно создать соединение с ФЭС НСПК", e);
        }
    }
}
