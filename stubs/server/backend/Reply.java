/* Part of the stand-in for the app's backend: one answer. Both API families use the same envelope:
 * {"status": true|false, "errorMessage": "text or null", "data": <payload>, "count": <total rows, for lists>}. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int code;
    private final String contentType;
    private final byte[] body;

    private Reply(int code, String contentType, String text) {
        this(code, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    private Reply(int code, String contentType, byte[] body) {
        this.code = code;
        this.contentType = contentType;
        this.body = body;
    }

    /** status true with a payload. */
    public static Reply ok(Object data) {
        return json(envelope(true, null, data));
    }

    /** status true with one page of a list and the total row count. */
    public static Reply ok(Object data, int count) {
        Map<String, Object> m = envelope(true, null, data);
        m.put("count", count);
        return json(m);
    }

    /** status false with the message the app shows. */
    public static Reply fail(String errorMessage) {
        return json(envelope(false, errorMessage, null));
    }

    /**
     * The envelope with extra top-level members, for parsers that read the whole response as one bean
     * (e.g. RegisterBean.refData, or a flat user record).
     */
    public static Reply okWith(Object data, Map<String, ?> topLevel) {
        Map<String, Object> m = envelope(true, null, data);
        m.putAll(topLevel);
        return json(m);
    }

    /** Any object serialised as JSON (nulls kept). */
    public static Reply json(Object whole) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(whole));
    }

    /** Raw bytes with their content type, e.g. a stored picture served back. */
    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** A plain text body, for the endpoints whose callers read a bare value. */
    public static Reply text(String text) {
        return new Reply(200, "text/plain; charset=utf-8", text);
    }

    static Reply status(int code, String errorMessage) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(envelope(false, errorMessage, null)));
    }

    static Map<String, Object> envelope(boolean status, String errorMessage, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("errorMessage", errorMessage);
        m.put("data", data);
        return m;
    }

    void send(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
