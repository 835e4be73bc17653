/*
 * Stand-in for the NSPK FES API (electronic certificates) that network/api/nspk/FesApi calls.
 * Requests carry the API key as Authorization and an HS256 JWS of their body as X-JWS-SIGNATURE;
 * answers carry theirs the same way. A purchase covers the articles by the client's certificates
 * and keeps the basket; the other calls answer from what is kept. Key, secret and clients (by PAN)
 * with their certificates come from stubs/data/fes.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;

import java.io.IOException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.apache.commons.codec.digest.DigestUtils;

public final class FesStandIn extends StandIn {

    /** The date format of the app's ObjectMapper.gson(). */
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /** Kept baskets by id: {id, purchaseBasketId or returnBasketId, cashboxId, hashPan, authDate, article}. */
    private final Map<String, JsonObject> baskets = new LinkedHashMap<>();
    /** Basket id by "cashboxId|fn|fd|fp". */
    private final Map<String, String> fiscal = new HashMap<>();

    public FesStandIn() throws IOException {
        this(dataDir().resolve("fes.json"));
    }

    public FesStandIn(Path file) throws IOException {
        super(file);
        if (secret().getBytes("UTF-8").length < 32) {
            throw new IllegalArgumentException("HS256 needs a secret of 32 bytes or more");
        }
        data.getAsJsonArray("clients").forEach(c -> c.getAsJsonObject()
                .addProperty("hashPan", DigestUtils.sha256Hex(str(c.getAsJsonObject(), "pan"))));
    }

    /** The Authorization value expected (setting nspk.fes.api-key). */
    public String apiKey() {
        return str(data, "apiKey");
    }

    /** The shared HS256 secret (setting nspk.fes.mac). */
    public String secret() {
        return str(data, "secret");
    }

    @Override
    MockResponse handle(String route, RecordedRequest request, JsonObject q) {
        if (!apiKey().equals(request.getHeader("Authorization"))) {
            throw new Fail(401, "Wrong API key");
        }
        boolean signed;
        try {
            JWSObject jws = JWSObject.parse(request.getHeader("X-JWS-SIGNATURE"));
            signed = jws.getHeader().getAlgorithm().equals(JWSAlgorithm.HS256) && jws.verify(new MACVerifier(secret()))
                    && JsonParser.parseString(jws.getPayload().toString()).equals(q);
        } catch (Exception e) {
            signed = false;
        }
        if (!signed) {
            throw new Fail(403, "Wrong X-JWS-SIGNATURE");
        }
        JsonObject out = answer("0", "OK");
        String box = str(q, "cashboxId");
        if (box == null && !route.equals("POST /v1/certificate/list")) {
            throw new Fail(400, "No cashboxId");
        }
        switch (route) {
            case "POST /v1/echo":
                out.add("text", q.get("text"));
                break;
            case "POST /v1/purchase":
                purchase(box, q, out);
                break;
            case "POST /v1/return":
                giveBack(box, q, out);
                break;
            case "POST /v1/basket":
                JsonObject b = kept(box, str(q, "purchaseBasketId"), true);
                out.add("basket", o("purchaseBasketId", b.get("purchaseBasketId"), "article", b.get("article")));
                break;
            case "POST /v1/fiscal":
                kept(box, str(q, "basketId"), false);
                fiscal.put(fiscalKey(box, q.getAsJsonObject("fiscalData")), str(q, "basketId"));
                break;
            case "POST /v1/fiscal/basket-id":
                out.addProperty("purchaseBasketId", str(kept(box, fiscal.get(fiscalKey(box, q)), false), "id"));
                break;
            case "POST /v1/basket-purchase/list":
                String hash = hashPan(q);
                JsonArray list = new JsonArray();
                for (JsonObject k : baskets.values()) {
                    if (k.has("purchaseBasketId") && box.equals(str(k, "cashboxId")) && hash.equals(str(k, "hashPan"))
                            && (str(q, "truCode") == null || find(k.get("article"), "truCode", str(q, "truCode")) != null)) {
                        list.add(o("basketId", k.get("id"), "authDate", k.get("authDate")));
                    }
                }
                out.add("baskets", list);
                break;
            case "POST /v1/certificate/list":
                JsonArray certificates = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("clients")) {
                    if (!q.has("clientData") || hashPan(q).equals(str(c.getAsJsonObject(), "hashPan"))) {
                        certificates.addAll(c.getAsJsonObject().getAsJsonArray("certificates"));
                    }
                }
                out.add("certificates", certificates);
                break;
            default:
                throw new Fail(404, "No " + route);
        }
        try {
            JWSObject jws = new JWSObject(new JWSHeader.Builder(JWSAlgorithm.HS256).type(JOSEObjectType.JWT).build(),
                    new Payload(out.toString()));
            jws.sign(new MACSigner(secret()));
            return json(200, out).setHeader("X-JWS-SIGNATURE", jws.serialize());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    MockResponse error(int status, String message) {
        return json(status, answer(String.valueOf(status), message));
    }

    /** Covers each article by the client's certificates for its TRU code, up to their units and price. */
    private void purchase(String box, JsonObject q, JsonObject out) {
        JsonObject client = find(data.get("clients"), "hashPan", hashPan(q));
        JsonArray shown = new JsonArray();
        JsonArray kept = new JsonArray();
        long total = 0;
        for (JsonElement e : q.getAsJsonArray("article")) {
            JsonObject a = e.getAsJsonObject();
            JsonArray lines = new JsonArray();
            int left = a.get("count").getAsInt();
            for (JsonElement ce : client == null ? new JsonArray() : client.getAsJsonArray("certificates")) {
                JsonObject c = ce.getAsJsonObject();
                int n = Math.min(left, c.get("certCount").getAsInt());
                if (n > 0 && c.getAsJsonArray("truCodes").asList().stream()
                        .anyMatch(t -> str(a, "truCode").startsWith(t.getAsString()))) {
                    long price = Math.min(a.get("price").getAsLong(), c.get("certMaxPrice").getAsLong());
                    add(c, -n);
                    left -= n;
                    total += n * price;
                    lines.add(o("certificateId", c.get("certificateId"), "certCount", n,
                            "certMaxPrice", c.get("certMaxPrice"), "certPrice", price));
                }
            }
            if (!lines.isEmpty()) {
                JsonObject s = o("articleNumber", a.get("articleNumber"), "truCode", a.get("truCode"),
                        "articleCode", a.get("articleCode"), "certificate", lines);
                shown.add(s);
                s = s.deepCopy();
                s.add("price", a.get("price"));
                kept.add(s);
            }
        }
        if (shown.isEmpty()) {
            out.add("result", answer("1", "No certificate covers the basket").get("result"));
        } else {
            out.add("basket", keep("purchaseBasketId", box, q, kept, total, shown));
        }
    }

    /** Gives the certificate units of the returned articles back to the client. */
    private void giveBack(String box, JsonObject q, JsonObject out) {
        JsonObject purchase = kept(box, str(q, "purchaseBasketId"), true);
        if (!hashPan(q).equals(str(purchase, "hashPan"))) {
            throw new Fail(400, "The basket is another client's");
        }
        JsonObject client = find(data.get("clients"), "hashPan", hashPan(q));
        JsonArray back = new JsonArray();
        long total = 0;
        for (JsonElement e : q.getAsJsonArray("article")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject original = find(purchase.get("article"), "articleNumber", str(a, "originalArticleNumber"));
            if (original == null || !original.get("truCode").equals(a.get("truCode"))) {
                throw new Fail(400, "No article " + str(a, "originalArticleNumber") + " with that truCode");
            }
            JsonArray lines = new JsonArray();
            int left = a.get("count").getAsInt();
            for (JsonElement le : original.getAsJsonArray("certificate")) {
                JsonObject l = le.getAsJsonObject();
                int n = Math.min(left, l.get("certCount").getAsInt());
                if (n > 0) {
                    add(l, -n);
                    add(find(client.get("certificates"), "certificateId", str(l, "certificateId")), n);
                    left -= n;
                    total += n * l.get("certPrice").getAsLong();
                    lines.add(o("certificateId", l.get("certificateId"), "certCount", n, "certPrice", l.get("certPrice")));
                }
            }
            back.add(o("articleNumber", a.get("articleNumber"), "truCode", a.get("truCode"), "certificate", lines));
        }
        out.add("basket", keep("returnBasketId", box, q, back, total, back));
    }

    /** Keeps a basket and gives its answer: {idKey, totalCertAmount, article}. */
    private JsonObject keep(String idKey, String box, JsonObject q, JsonArray kept, long total, JsonArray shown) {
        String id = UUID.randomUUID().toString();
        baskets.put(id, o("id", id, idKey, id, "cashboxId", box, "hashPan", hashPan(q), "authDate", now(), "article", kept));
        return o(idKey, id, "totalCertAmount", total, "article", shown);
    }

    /** A kept basket of this cashbox (a purchase basket where asked). */
    private JsonObject kept(String box, String id, boolean purchase) {
        JsonObject k = id == null ? null : baskets.get(id);
        if (k == null || !box.equals(str(k, "cashboxId")) || purchase && !k.has("purchaseBasketId")) {
            throw new Fail(404, "No basket " + id);
        }
        return k;
    }

    private static void add(JsonObject certificate, int count) {
        certificate.addProperty("certCount", certificate.get("certCount").getAsInt() + count);
    }

    private static String fiscalKey(String box, JsonObject f) {
        String key = String.join("|", box, str(f, "fn"), str(f, "fd"), str(f, "fp"));
        if (key.contains("|null")) {
            throw new Fail(400, "No fn, fd, fp");
        }
        return key;
    }

    private static String hashPan(JsonObject q) {
        JsonObject c = q.getAsJsonObject("clientData");
        if (!"SHA256".equals(str(c, "hashAlgorithm")) || str(c, "hashPan") == null) {
            throw new Fail(400, "No clientData with a SHA256 hashPan");
        }
        return str(c, "hashPan").toLowerCase();
    }

    private static JsonObject answer(String code, String description) {
        return o("responseTime", now(), "result", o("code", code, "description", description));
    }

    private static String now() {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }
}
