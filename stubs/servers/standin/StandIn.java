/*
 * Stand-in support for BackendStandIn (the cashier backend) and FesStandIn (the NSPK FES API):
 * an okhttp MockWebServer on 127.0.0.1 (port chosen by the system) answering from a JSON data file.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public abstract class StandIn extends Dispatcher {

    /** A refusal: HTTP status and message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final MockWebServer server = new MockWebServer();
    final Path dir;
    final JsonObject data;

    StandIn(Path file) throws IOException {
        dir = file.toAbsolutePath().getParent();
        data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        server.setDispatcher(this);
    }

    /** The data files' folder: stubs/data, or the system property standin.data. */
    public static Path dataDir() {
        return Paths.get(System.getProperty("standin.data", "stubs/data"));
    }

    public void start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** The base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        try {
            String body = request.getBody().readUtf8();
            return handle(request.getMethod() + " " + request.getPath().replaceAll("\\?.*", ""), request,
                    body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
        } catch (Fail f) {
            return error(f.status, f.getMessage());
        } catch (RuntimeException | IOException e) {
            return error(400, "Bad request: " + e);
        }
    }

    /** Answers a request; route is "METHOD /path", q the JSON body. */
    abstract MockResponse handle(String route, RecordedRequest request, JsonObject q) throws IOException;

    abstract MockResponse error(int status, String message);

    static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    /** The string value of a member; null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The first object of the array whose member key has this string value. */
    static JsonObject find(JsonElement array, String key, String value) {
        for (JsonElement e : array.getAsJsonArray()) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An object of key/value pairs; a value is a JSON element or what Gson makes of it. */
    static JsonObject o(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : new Gson().toJsonTree(v));
        }
        return o;
    }
}
