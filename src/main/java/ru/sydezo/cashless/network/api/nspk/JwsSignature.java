/*
 * Signs outgoing request bodies and checks signed responses with an HMAC-SHA256 JWS keyed by one
 * shared secret. signature turns a body into JSON with the shared Gson instance and returns a
 * compact JWS. verify takes the JWS from a response header, checks it with the same secret and
 * builds the result from the signed payload. When the header is absent or the check fails, the
 * error body is read as a DefaultResponse and its code and description become a FesApiException,
 * with a synthetic 500 result as the fallback.
 */
package ru.sydezo.cashless.network.api.nspk;

import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.JWSSigner;
import com.nimbusds.jose.JWSVerifier;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;

import io.vavr.control.Option;
import io.vavr.control.Try;

import java.text.ParseException;
import java.util.Date;
import java.util.function.Supplier;

import retrofit2.Response;

import ru.sydezo.cashless.network.api.nspk.fes.model.DefaultResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.Result;

final class JwsSignature {

    /**
     * Response header that carries the compact JWS; verify throws when it is absent.
     */
    private static final String X_JWS_SIGNATURE = "X-JWS-SIGNATURE";

    /**
     * One secret feeds both MACSigner and MACVerifier, so requests and server responses must use
     * the same key; MACSigner rejects a secret shorter than 256 bits with a JOSEException.
     */
    private final String jwsSecret;
    private final JWSHeader header;

    JwsSignature(String jwsSecret) {
        this.jwsSecret = jwsSecret;
        // Built once and reused for every signature; only algorithm, type and the payload-encoding
        // flag are set, and the nulls leave every other header parameter unset.
        this.header = new JWSHeader(
                //Алгоритм шифрования
                JWSAlgorithm.HS256,
                //Тип данных
                JOSEObjectType.JWT,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                //Значение true, указывающее, что полезная нагрузка JWT
                // обрабатывается на основе кодировки base64 URL.
                true,
                null,
                null);
    }

    /**
     * Создание JWT подписи
     */
    <T> String signature(T body) throws JOSEException {
        //Создаем объект JSWSigner, который будет осуществлять подпись.
        JWSSigner macSigner = new MACSigner(this.jwsSecret);

        //Создаём весь объект JWS, состоящий из заголовков и payload.
        JWSObject jwsObject = new JWSObject(this.header,new Payload(ObjectMapper.gson().toJson(body)));

        //Подписываем созданный объект JWS.
        jwsObject.sign(macSigner);

        //Возвращаем подпись JWT
        return jwsObject.serialize(false);
    }

    /**
     * Проверка JWT подписи
     */
    <T> T verify(Response<T> response, Class<T> resultClass)
            throws FesApiException {
        //Получение подписи
        String signature = Option.of(response.headers().get(X_JWS_SIGNATURE))
                .getOrElseThrow(wrap(response));

        // The result comes from the JWS payload and not from the response body, so a passing check
        // means the object is exactly what the server signed; a malformed header raises
        // ParseException and ends in the 500 exception below.
        try {
            //Декодируем JWS из строкового представления сериализованного JWS.
            JWSObject jwsSign = JWSObject.parse(signature);

            //Создаем объект JWSVerifier для проверки внутренней подписи.
            JWSVerifier verifier = new MACVerifier(this.jwsSecret);

            //Проверяем внутреннюю подпись.
            if (!jwsSign.verify((verifier))) {
                // On a mismatch the error body is parsed for the server's own code; if reading or
                // parsing it fails, a 500 FesApiException is thrown instead.
                DefaultResponse errorResponse =
                        Try.withResources(response::errorBody)
                                .of(errorBody -> ObjectMapper.gson().fromJson(errorBody.string(), DefaultResponse.class))
                                .getOrElseThrow(e -> new FesApiException(HTTP_INTERNAL_ERROR, "Ошибка при проверке подписи", e));
                // The code string is parsed to int, so a result code of "403" becomes status 403
                // on the exception.
                throw new FesApiException(Integer.parseInt(errorResponse.getResult().getCode()),
                        errorResponse.getResult().getDescription());
            }

            //Возвращаем проперти объекта
            return ObjectMapper.gson().fromJson(jwsSign.getPayload().toString(), resultClass);
        } catch (ParseException | JOSEException e) {
            throw new FesApiException(HTTP_INTERNAL_ERROR, "Ошибка при проверке подписи", e);
        }
    }

    /**
     * The error body is read and parsed right away; the returned supplier only wraps the parsed
     * code and description.
     */
    private <T> Supplier<FesApiException> wrap(Response<T> response) {
        DefaultResponse errorResponse =
                Try.withResources(response::errorBody)
                        .of(errorBody -> ObjectMapper.gson().fromJson(errorBody.string(), DefaultResponse.class))
                        .getOrElse(JwsSignature::signatureMissing);
        return () -> new FesApiException(
                Integer.parseInt(errorResponse.getResult().getCode()),
                errorResponse.getResult().getDescription());
    }

    /**
     * Fallback used when the error body cannot be read or parsed: code "500", a "response not
     * signed" description and the current time.
     */
    private static DefaultResponse signatureMissing() {
        DefaultResponse defaultResponse = new DefaultResponse();
        defaultResponse.setResponseTime(new Date());
        Result error = new Result();
        error.setCode("500");
        error.setDescription("Ответ не подписан");
        defaultResponse.setResult(error);
        return defaultResponse;
    }
}
