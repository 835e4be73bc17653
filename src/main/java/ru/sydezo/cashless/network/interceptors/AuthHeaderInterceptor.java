/*
 * OkHttp interceptor that adds the stored user's token to every outgoing request as an
 * X-Authorization header and turns some failures into IOExceptions carrying localized messages. A
 * 401 or 403 reply logs the user out through clearAuthUser before the exception is thrown.
 * Connection refusals and timeouts are rewrapped the same way, so callers get message text suited
 * for display.
 */
package ru.sydezo.cashless.network.interceptors;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.views.activities.StartActivity;

public class AuthHeaderInterceptor implements Interceptor {

    private final UserStorage userStorage;

    private final Context context;

    public AuthHeaderInterceptor(UserStorage userStorage, Context context) {
        this.userStorage = userStorage;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        String authToken = userStorage.getUser().getAuthToken();

        Request request = chain.request()
                .newBuilder()
                .addHeader("X-Authorization", authToken)
                .build();

        try {
            Response response = chain.proceed(request);

            // The IOExceptions thrown for 401 and 403 are not caught by the catch clauses below,
            // which only match ConnectException and SocketTimeoutException.
            if (response.code() == 401) {
                clearAuthUser();
                throw new IOException(context.getString(R.string.no_auth_token));
            } else if (response.code() == 403) {
                clearAuthUser();
                throw new IOException(context.getString(R.string.wrong_auth_token));
            } else {
                return response;
            }
        } catch (ConnectException exception) {
            throw new IOException(context.getString(R.string.connection_error));
        } catch (SocketTimeoutException exception) {
            throw new IOException(context.getString(R.string.timeout_exception));
        }
    }

    private void clearAuthUser() {
        Intent intent = new Intent(context, StartActivity.class);
        // NEW_TASK lets the activity start from a non-Activity context, and CLEAR_TASK drops the
        // existing back stack so StartActivity becomes the only screen; the stored profile is
        // cleared right after it is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        userStorage.clearUserProfile();
    }
}
