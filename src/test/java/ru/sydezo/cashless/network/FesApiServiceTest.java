/*
 * Calls every FesApiService method against the FES server that StandInsRule starts; the rule also
 * writes the connection settings the service reads from the "nspk.fes.api" shared preferences. The
 * first test follows one basket from echo through pre-auth purchase, fetch, fiscalisation, lookup
 * by fiscal slip, listing by client data and return, then lists the card's certificates. Each of
 * those requests reuses the basket id or client data of that purchase. The other tests change the
 * settings and check how a wrong signing secret or API key is refused, and how absent entries stop
 * the service and the basket presenter from being built.
 */
package ru.sydezo.cashless.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.StandInsRule;
import ru.sydezo.cashless.network.api.nspk.FesApiException;
import ru.sydezo.cashless.network.api.nspk.FesApiService;
import ru.sydezo.cashless.network.api.nspk.NspkBodyRequestHelper;
import ru.sydezo.cashless.network.api.nspk.fes.model.ArticleReturnRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.BasketIdRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.BasketPurchase;
import ru.sydezo.cashless.network.api.nspk.fes.model.BasketPurchaseListRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.BasketRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.CertificatePurchaseResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.EchoResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.FiscalData;
import ru.sydezo.cashless.network.api.nspk.fes.model.FiscalRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.PurchaseRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.ReturnRequest;

/** Every FesApiService call against the FES stand-in: signed both ways, answers read from their signature. */
@RunWith(RobolectricTestRunner.class)
public class FesApiServiceTest {
    /**
     * Cashbox id sent in every request; the server ties baskets to it.
     */
    private static final String BOX = "cashbox-1";

    @Rule
    public final StandInsRule standIns = new StandInsRule();

    /**
     * The application whose preferences StandInsRule pointed at the servers; each new
     * FesApiService reads them again.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aPurchaseIsKeptFiscalisedFoundListedAndReturned() throws Exception {
        FesApiService fes = new FesApiService(context);
        // The server echoes the text back with result code "0".
        EchoResponse echo = fes.echo(NspkBodyRequestHelper.createBodyEchoRequest(BOX, "ping"));
        assertEquals(List.of("ping", "0"), List.of(echo.getText(), echo.getResult().getCode()));

        // Although an empty list is passed, the request must carry at least one article, because
        // its TRU code is reused by the basket fetch and the return below.
        PurchaseRequest purchase = NspkBodyRequestHelper.createBodyPurchaseRequest(BOX, List.of(), "2200701234567896", null);
        BasketPurchase bought = fes.preAuthPurchase(purchase).getBasket();
        assertEquals(Long.valueOf(100), bought.getTotalCertAmount()); // 1 unit of 100 kopecks
        assertEquals("EC-0002", bought.getArticle().get(0).getCertificate().get(0).getCertificateId()); // that card's own
        // This basket id links the fetch, fiscalisation, slip lookup, listing and return that
        // follow.
        String id = bought.getPurchaseBasketId();

        BasketRequest basket = new BasketRequest();
        basket.setCashboxId(BOX);
        basket.setPurchaseBasketId(id);
        // Fetching the basket by id returns the article sent with the purchase.
        assertEquals(purchase.getArticle().get(0).getTruCode(), fes.basket(basket).getBasket().getArticle().get(0).getTruCode());

        FiscalData slip = new FiscalData();
        slip.setFn("9999078900001234");
        slip.setFd("42");
        slip.setFp("1234567890");
        FiscalRequest fiscal = new FiscalRequest();
        fiscal.setCashboxId(BOX);
        fiscal.setBasketId(id);
        fiscal.setFiscalData(slip);
        // Attaches the fiscal slip's fn, fd and fp to the basket; the lookup below must find the
        // basket again from those three values alone.
        assertEquals("0", fes.fiscal(fiscal).getResult().getCode());
        BasketIdRequest bySlip = new BasketIdRequest();
        bySlip.setCashboxId(BOX);
        bySlip.setFn(slip.getFn());
        bySlip.setFd(slip.getFd());
        bySlip.setFp(slip.getFp());
        assertEquals(id, fes.basketId(bySlip).getPurchaseBasketId());

        BasketPurchaseListRequest list = new BasketPurchaseListRequest();
        list.setCashboxId(BOX);
        // Baskets are listed by the purchase's client data, and this basket must come first.
        list.setClientData(purchase.getClientData());
        assertEquals(id, fes.basketPurchaseList(list).getBaskets().get(0).getBasketId());

        ArticleReturnRequest article = new ArticleReturnRequest();
        article.setArticleNumber(1);
        article.setOriginalArticleNumber(1);
        article.setTruCode(purchase.getArticle().get(0).getTruCode());
        article.setCount(1);
        ReturnRequest giveBack = new ReturnRequest();
        giveBack.setCashboxId(BOX);
        giveBack.setPurchaseBasketId(id);
        giveBack.setClientData(purchase.getClientData());
        giveBack.setArticle(List.of(article));
        // Returning the single unit of article 1 gives back the same 100 kopecks of certificate
        // money the purchase took.
        assertEquals(Long.valueOf(100), fes.preAuthReturn(giveBack).getBasket().getTotalCertAmount());

        List<CertificatePurchaseResponse> certificates = fes.certificateList(
                NspkBodyRequestHelper.createBodyCertificateListRequest(BOX, "2200701234567896")).getCertificates();
        assertEquals(1, certificates.size()); // that card's own, by its hashed PAN
        CertificatePurchaseResponse certificate = certificates.get(0);
        // The certificate's id, count and maximum price (150000) are the values the server holds
        // for that card.
        assertEquals(List.of("EC-0002", 2, 150000L),
                List.of(certificate.getCertificateId(), certificate.getCertCount(), certificate.getCertMaxPrice()));
    }

    @Test
    public void aWrongSecretOrApiKeyIsRefusedWithTheServersCode() {
        // A signing secret the server does not share must fail with the server's HTTP code 403 and
        // its message carried in the FesApiException.
        settings().putString("nspk.fes.mac", "not-the-fes-shared-secret-but-32-bytes").commit();
        FesApiException e = assertThrows(FesApiException.class, () -> new FesApiService(context).echo(NspkBodyRequestHelper.createBodyEchoRequest(BOX, null)));
        assertEquals(List.of(403, "Wrong X-JWS-SIGNATURE"), List.of(e.code(), e.getMessage()));

        // The server's real secret is restored so that only the API key is wrong, and the refusal
        // changes to 401.
        settings().putString("nspk.fes.mac", standIns.fes.secret()).putString("nspk.fes.api-key", "other").commit();
        e = assertThrows(FesApiException.class, () -> new FesApiService(context).echo(NspkBodyRequestHelper.createBodyEchoRequest(BOX, null)));
        assertEquals(List.of(401, "Wrong API key"), List.of(e.code(), e.getMessage()));
    }

    @Test
    public void missingSettingsKeepTheBasketScreenFromBeingBuilt() {
        settings().remove("nspk.fes.mac").commit();
        // The component wraps the constructor's failure in an IllegalStateException; the message
        // naming the absent setting is in its cause.
        Exception e = assertThrows(IllegalStateException.class, () -> CashierApplication.me().getAppComponent().getBasketPresenter());
        assertEquals("Не задан параметр nspk.fes.mac", e.getCause().getMessage());

        settings().putString("nspk.fes.mac", standIns.fes.secret()).remove("nspk.fes.api-key").commit();
        // Building the service directly fails the same way when only the API key is absent.
        e = assertThrows(IllegalStateException.class, () -> new FesApiService(context));
        assertEquals("Не задан nspk.fes.api-key", e.getCause().getMessage());

        // The API key is still absent here, yet the removed base path gives a NullPointerException
        // with the connection message, so the base path is checked ahead of the key.
        settings().remove("nspk.fes.base-path").commit();
        e = assertThrows(NullPointerException.class, () -> new FesApiService(context));
        assertEquals("Отсутствуют настройки соединения с НСПК", e.getMessage());
    }

    private android.content.SharedPreferences.Editor settings() {
        // Each test commits its edits synchronously before the next service is built, so the new
        // values are in place when it reads them.
        return context.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE).edit();
    }
}
