/*
 * Stand-in for the cashier app's backend (RestApiFactoryImpl's base URL; the preference api.base-url
 * points the app at baseUrl()): login/logout, the price list, payments and cancellations checked by
 * their MAC, the operations history and e-mailed receipts. Cashiers, prices and accounts come from
 * stubs/data/backend.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.apache.commons.codec.binary.Hex;

public final class BackendStandIn extends StandIn {

    /** The account field each CardProductProfile is looked up by. */
    private static final Map<String, String> FIELD = Map.of("PAN", "pan", "MUID", "personNumber",
            "BARCODE", "barcode", "SCMN_AND_SCMN_SERIAL_NUMBER", "scmn");

    private final Map<String, String> tokens = new HashMap<>();
    /** Awaited CONFIRM_TRANSACTION by cashier and account: {amount, basket total}. */
    private final Map<String, BigDecimal[]> pending = new HashMap<>();
    /** TransactionDetails, oldest first; the "_" members are the stand-in's own. */
    private final List<JsonObject> transactions = new ArrayList<>();
    /** A receipt already sent to the same address is not sent again: the answer is false. */
    private final Set<JsonObject> emails = new LinkedHashSet<>();

    public BackendStandIn() throws IOException {
        this(dataDir().resolve("backend.json"));
    }

    public BackendStandIn(Path file) throws IOException {
        super(file);
    }

    /** Recorded e-mail requests: {transactionId, email, login}. */
    public synchronized List<JsonObject> emails() {
        return new ArrayList<>(emails);
    }

    /** Kept transactions, oldest first, as TransactionDetails. */
    public synchronized List<JsonObject> transactions() {
        List<JsonObject> out = new ArrayList<>();
        transactions.forEach(t -> out.add(pub(t)));
        return out;
    }

    /** The balance of the account with this PAN, person number, barcode or SCMN; null if none. */
    public synchronized BigDecimal balance(String id) {
        return FIELD.values().stream().map(f -> find(data.get("accounts"), f, id)).filter(Objects::nonNull)
                .map(a -> a.get("balance").getAsBigDecimal()).findFirst().orElse(null);
    }

    @Override
    MockResponse handle(String route, RecordedRequest request, JsonObject q) throws IOException {
        String token = request.getHeader("X-Authorization");
        String login = tokens.get(token);
        String last = route.substring(route.lastIndexOf('/') + 1);
        if (route.startsWith("GET /photos/")) {
            return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(dir.resolve(route.substring(5)))));
        } else if (route.equals("POST /api/cashiers/login")) {
            JsonObject cashier = find(data.get("cashiers"), "login", str(q, "login"));
            if (cashier == null || !str(cashier, "password").equals(str(q, "password"))) {
                throw refuse("Wrong login or password");
            }
            token = UUID.randomUUID().toString();
            tokens.put(token, str(cashier, "login"));
            JsonObject out = cashier.deepCopy();
            out.remove("password");
            out.addProperty("authToken", token);
            return ok(out);
        } else if (login == null) {
            throw new Fail(401, "Not authorized");
        } else if (route.equals("POST /api/cashiers/logout")) {
            return ok(tokens.remove(token) != null);
        } else if (route.equals("GET /api/cashier/products")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("products")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.add("categoryItem", find(data.get("categories"), "code", item.remove("category").getAsString()));
                items.add(item);
            }
            return ok(o("productItems", items));
        } else if (route.startsWith("POST /api/cashier/payments/")) {
            checkMac(login, request.getHeader("MAC"), q);
            if (str(q, "txRef") == null || transactions.stream().anyMatch(t -> str(t, "txRef").equals(str(q, "txRef")))) {
                throw refuse("Repeated txRef " + str(q, "txRef"));
            }
            return ok(last.equals("pay") ? pay(login, q) : cancel(login, q));
        } else if (route.equals("POST /api/cashier/emails")) {
            transaction(login, "transactionId", str(q, "transactionId"));
            if (!String.valueOf(str(q, "email")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw refuse("Wrong e-mail address");
            }
            q.addProperty("login", login);
            return ok(emails.add(q));
        } else if (route.startsWith("GET /api/cashier/transactions/page/")) {
            return ok(page(login, Integer.parseInt(last)));
        } else if (route.startsWith("GET /api/cashier/transactions/")) {
            return ok(pub(transaction(login, "transactionId", last)));
        }
        throw new Fail(404, "No " + route);
    }

    @Override
    MockResponse error(int status, String message) {
        return json(status, o("error", o("message", message)));
    }

    private static MockResponse ok(Object response) {
        return json(200, o("response", response));
    }

    /** A refusal the app shows to the cashier: the error envelope with HTTP 200. */
    private static Fail refuse(String message) {
        return new Fail(200, message);
    }

    /** As UserStorage makes it: HMAC-SHA1 over the length-prefixed fields, lowercase hex. */
    private void checkMac(String login, String mac, JsonObject q) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"ccy", "amount", "initgPty", "merchantId", "poiId", "pan", "txRef", "txRefOrigin"}) {
            String v = str(q, key);
            text.append(v == null || v.isEmpty() ? "-" : v.length() + v);
        }
        String expected;
        try {
            Mac hmac = Mac.getInstance("HmacSHA1");
            hmac.init(new SecretKeySpec(Hex.decodeHex(str(find(data.get("cashiers"), "login", login), "mac")), "HmacSHA1"));
            expected = Hex.encodeHexString(hmac.doFinal(text.toString().getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (!expected.equals(mac)) {
            throw refuse("Wrong MAC");
        }
    }

    private JsonObject pay(String login, JsonObject q) {
        String field = FIELD.get(str(q, "cardProductProfile"));
        JsonObject account = field == null ? null : find(data.get("accounts"), field, str(q, "pan"));
        if (account == null) {
            throw refuse("Unknown account " + str(q, "pan"));
        }
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : q.getAsJsonArray("products")) {
            JsonObject p = find(data.get("products"), "partnerCode", str(e.getAsJsonObject(), "pdctCd"));
            if (p == null) {
                throw refuse("Not in the price list: " + e);
            }
            JsonElement count = e.getAsJsonObject().get("pdctQty");
            BigDecimal line = p.get("amount").getAsBigDecimal().multiply(count.getAsBigDecimal());
            items.add(o("name", p.get("name"), "partnerCode", p.get("partnerCode"), "amount", p.get("amount"),
                    "currency", p.get("currency"), "quantity", count, "price", line));
            total = total.add(line);
        }
        BigDecimal amount = q.get("amount").getAsBigDecimal();
        String key = login + "|" + field + "|" + str(q, "pan");
        BigDecimal[] awaited = pending.remove(key);
        if ("MAKE_TRANSACTION".equals(str(q, "paymentIntent"))) {
            if (amount.compareTo(total) != 0) {
                throw refuse("Amount " + amount + " is not the price list total " + total);
            }
            if (account.has("holder")) {
                pending.put(key, new BigDecimal[]{amount, total});
                JsonObject holder = account.getAsJsonObject("holder").deepCopy();
                holder.addProperty("personPhotoUrl", baseUrl() + str(holder, "personPhotoUrl"));
                return o("paymentResponseStatus", "REQUIRES_CONFIRMATION", "confirmDetails", holder);
            }
        } else if (!"CONFIRM_TRANSACTION".equals(str(q, "paymentIntent")) || awaited == null
                || awaited[0].compareTo(amount) != 0 || awaited[1].compareTo(total) != 0) {
            throw refuse("Nothing to confirm");
        }
        BigDecimal balance = account.get("balance").getAsBigDecimal();
        if (balance.compareTo(amount) < 0) {
            if (balance.signum() <= 0) {
                throw refuse("Insufficient funds");
            }
            pending.put(key, new BigDecimal[]{balance, total});
            return o("paymentResponseStatus", "MIXED", "currentBalance", balance, "message", "Insufficient funds: "
                    + balance + " from the account, " + amount.subtract(balance) + " to pay otherwise");
        }
        account.addProperty("balance", balance.subtract(amount));
        record(login, "DECREASE", field, q, total, items);
        return o("paymentResponseStatus", "SUCCESS", "currentBalance", balance.subtract(amount));
    }

    /** Cancels a DECREASE of this cashier, named by txRefOrigin, and pays its amount back. */
    private JsonObject cancel(String login, JsonObject q) {
        JsonObject origin = transaction(login, "txRef", str(q, "txRefOrigin"));
        BigDecimal amount = q.get("amount").getAsBigDecimal();
        if (!"CANCEL_TRANSACTION".equals(str(q, "paymentIntent")) || !"DECREASE".equals(str(origin, "transactionStatus"))
                || origin.has("_cancelled") || origin.get("totalAmount").getAsBigDecimal().compareTo(amount) != 0
                || !Objects.equals(str(origin, "pan"), str(q, "pan")) || !Objects.equals(str(origin, "txDateTime"), str(q, "txDtTmOrigin"))
                || !Objects.equals(str(origin, "currencyShortName"), str(q, "ccy"))) {
            throw refuse("Cannot cancel " + str(q, "txRefOrigin") + " so");
        }
        JsonObject account = find(data.get("accounts"), str(origin, "_field"), str(origin, "pan"));
        account.addProperty("balance", account.get("balance").getAsBigDecimal().add(amount));
        origin.addProperty("_cancelled", true);
        record(login, "DECREASE_R", str(origin, "_field"), q, amount, new JsonArray()).add("expDate", origin.get("expDate"));
        return o("paymentResponseStatus", "SUCCESS", "currentBalance", account.get("balance"));
    }

    private JsonObject record(String login, String status, String field, JsonObject q, BigDecimal total, JsonArray items) {
        String id = str(q, "pan");
        JsonObject t = o("card", field.equals("pan") && id.length() > 10
                        ? id.substring(0, 6) + "*".repeat(id.length() - 10) + id.substring(id.length() - 4) : id,
                "scmn", field.equals("scmn") ? id : null, "pan", id, "expDate", q.get("expDate"),
                "dateCreated", System.currentTimeMillis(), "txDateTime", q.get("txDtTm"), "totalAmount", q.get("amount"),
                "transactionId", UUID.randomUUID().toString(), "transactionStatus", status, "txRef", q.get("txRef"),
                "currencyShortName", q.get("ccy"), "productsTotalAmount", total, "productItems", items,
                "_login", login, "_field", field);
        data.getAsJsonObject("merchant").entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        transactions.add(t);
        return t;
    }

    private JsonObject transaction(String login, String key, String value) {
        return transactions.stream().filter(t -> login.equals(str(t, "_login")) && str(t, key).equals(value))
                .findFirst().orElseThrow(() -> refuse("No transaction " + value));
    }

    /** Page (0-based) of this cashier's transactions, newest first. */
    private JsonObject page(String login, int page) {
        int size = data.get("pageSize").getAsInt();
        JsonArray items = new JsonArray();
        int n = 0;
        for (int i = transactions.size() - 1; i >= 0; i--) {
            JsonObject t = transactions.get(i);
            if (login.equals(str(t, "_login")) && n++ >= page * size && items.size() < size) {
                items.add(o("card", t.get("card"), "transactionStatus", t.get("transactionStatus"),
                        "dateCreated", t.get("dateCreated"), "sum", t.get("totalAmount"),
                        "transactionId", t.get("transactionId"), "txRef", t.get("txRef")));
            }
        }
        return o("transactionItems", items, "hasNext", n > page * size + size);
    }

    private static JsonObject pub(JsonObject t) {
        JsonObject out = t.deepCopy();
        t.keySet().stream().filter(k -> k.startsWith("_")).forEach(out::remove);
        return out;
    }
}
