package ru.sydezo.cashless.network;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import ru.teltatia.nfp.models.RestResponse;

/**
 * Reads every response body as RestResponse&lt;T&gt; with the next converter (Jackson) and hands
 * back its response, or throws ApiNfpException with its error message.
 */
public class RestResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Type envelope = TypeToken.getParameterized(RestResponse.class, type).getType();
        final Converter<ResponseBody, RestResponse<Object>> delegate = retrofit.nextResponseBodyConverter(this, envelope, annotations);
        return new RestResponseConverter<>(delegate);
    }
}
