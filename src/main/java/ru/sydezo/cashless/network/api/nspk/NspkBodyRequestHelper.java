/*
 * Static factory for the request bodies sent to the remote service: echo, purchase and
 * certificate-list requests. Purchase and certificate-list bodies get the current time and the
 * cashbox id. They share createClientData, which stores the card number only as a hash tagged
 * SHA-256 and adds the token when one is given.
 */
package ru.sydezo.cashless.network.api.nspk;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import ru.sydezo.cashless.card.emv.EmvHelper;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.network.api.nspk.fes.model.ArticlePurchaseRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.CertificateListRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.ClientData;
import ru.sydezo.cashless.network.api.nspk.fes.model.EchoRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.PurchaseRequest;

public class NspkBodyRequestHelper {

    //todo нелогичный флаг
    /**
     * Тестовое ли приложение
     */
    static final boolean IS_TEST = false;

    /**
     * Private constructor, so the class is used only through its static factories.
     */
    private NspkBodyRequestHelper() {}

    /**
     * Создание body echo запроса
     *
     * @param cashBoxId Идентификатор точки продажи
     * @param text Произвольный текст
     */
    public static EchoRequest createBodyEchoRequest(@NotNull String cashBoxId, String text) {
        // The echo body has no request time; a null text is replaced by "Hello", so the field is
        // never null.
        EchoRequest echoRequest = new EchoRequest();
        echoRequest.setCashboxId(cashBoxId);
        echoRequest.setText(text != null ? text : "Hello");
        return echoRequest;
    }

    /**
     * Builds a purchase body with the current time, the cashbox id, client data from the card
     * number and token, and an article list holding one position; NoSuchAlgorithmException from
     * hashing passes to the caller.
     */
    public static PurchaseRequest createBodyPurchaseRequest(@NotNull String cashBoxId,
                                                      @NotNull List<BasketItem> basketItems,
                                                      @NotNull String pan,
                                                      String token) throws NoSuchAlgorithmException {
        PurchaseRequest purchaseRequest = new PurchaseRequest();

        purchaseRequest.setRequestTime(new Date());

        purchaseRequest.setCashboxId(cashBoxId);

        // The single article gets number 1, count 1, price 100 and a fixed goods code; the model
        // gives price in kopecks, so 100 means one rouble per unit.
        List<ArticlePurchaseRequest> articles = new ArrayList<>();
        ArticlePurchaseRequest article = new ArticlePurchaseRequest();
        int articleNumber = 1;
        long price =100L;
        String truCode = "329921120.06002020101234567890";
        int count = 1;


        // IS_TEST is a constant false, so this branch does not run; when true, it replaces the
        // card data before hashing, and the fixed values reach createClientData instead of the
        // caller's.
        if (IS_TEST) {
            pan = "522cb09e3abd17233b84db52aa938d20971277fdbd506f2e139564c41ea1ece8";
            token = "B03800000002200150228983497S8";
        }

        purchaseRequest.setClientData(createClientData(pan, token));
        purchaseRequest.setArticle(articles);

        article.setArticleNumber(articleNumber);
        article.setCount(count);
        article.setPrice(price);
        article.setTruCode(truCode);

        articles.add(article);

        return purchaseRequest;
    }

    /**
     * Создание body запроса списка сертификатов карты
     *
     * @param cashBoxId Идентификатор кассы
     * @param pan       PAN карты, хэшируется по алгоритму SHA-256
     */
    public static CertificateListRequest createBodyCertificateListRequest(@NotNull String cashBoxId,
                                                                          @NotNull String pan)
            throws NoSuchAlgorithmException {
        // Certificate-list body: time, cashbox id and client data built without a token, so no PAR
        // is sent.
        CertificateListRequest request = new CertificateListRequest();
        request.setRequestTime(new Date());
        request.setCashboxId(cashBoxId);
        request.setClientData(createClientData(pan, null));
        return request;
    }

    /**
     * Создание данных клиента
     *
     * @param pan   PAN карты, хэшируется по алгоритму SHA-256
     * @param token PAR карты, может отсутствовать
     * @throws NoSuchAlgorithmException алгоритм не найден
     */
    private static ClientData createClientData(@NotNull String pan, String token)
            throws NoSuchAlgorithmException {

        ClientData clientData = new ClientData();

        clientData.setHashAlgorithm(ClientData.HashAlgorithmEnum.SHA256);
        // The tag declares SHA-256, while the hash value itself comes from EmvHelper.hashPan; its
        // NoSuchAlgorithmException passes to both factories that build client data.
        clientData.setHashPan(EmvHelper.hashPan(pan));

        // PAR is set only when a token is given.
        if (token != null) {
            clientData.setPar(token);
        }

        return clientData;
    }

}
