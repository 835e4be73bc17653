/*
 * Unwraps the server's response envelope. The delegate parses the body into RestResponse<T>; a
 * non-null error becomes an ApiNfpException carrying its message, and otherwise the inner payload
 * is returned, so callers see only T.
 */
package ru.sydezo.cashless.network;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import ru.teltatia.nfp.models.RestResponse;
import ru.sydezo.cashless.exceptions.ApiNfpException;

public class RestResponseConverter<T> implements Converter<ResponseBody, T> {

    private final Converter<ResponseBody, RestResponse<T>> delegate;

    /**
     * Package-private, so only code in this package can construct it.
     */
    RestResponseConverter(Converter<ResponseBody, RestResponse<T>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        final RestResponse<T> restResponse = delegate.convert(responseBody);

        if (restResponse.getError() != null) {
            throw new ApiNfpException(restResponse.getError().getMessage());
        }

        return restResponse.getResponse();
    }
}
