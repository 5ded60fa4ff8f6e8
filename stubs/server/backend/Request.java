/* Part of the stand-in for the app's backend: one received request, read the way the app sends it.
 * Query parameters, and the POST body as JSON (application/json), form fields or multipart parts, all
 * become parameters; the header "userId" carries the logged-in user's id when the app sets it. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Request {
    public final String method;
    /** The host the app addressed (from an absolute request URI or the Host header), lower case, no port. */
    public final String host;
    /** The path part only, decoded. */
    public final String path;
    /** True when it came through the TLS tunnel, which passes requests on with the path alone (the HTTP proxy gets absolute URIs). */
    public final boolean tls;
    private final Headers headers;
    private final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> pathParams = new HashMap<>();
    private JsonElement json;
    private final Store store;

    Request(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        this.headers = ex.getRequestHeaders();
        URI uri = ex.getRequestURI();
        String h = uri.getHost();
        this.tls = h == null;
        if (h == null) {
            h = headers.getFirst("Host");
            if (h == null) h = "";
            int colon = h.lastIndexOf(':');
            if (colon > 0 && h.indexOf(']') < colon) h = h.substring(0, colon);
        }
        this.host = h.toLowerCase(Locale.ROOT);
        this.path = uri.getPath() == null ? "/" : uri.getPath();
        parseForm(uri.getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            this.body = in.readAllBytes();
        }
        parseBody();
    }

    public Store store() {
        return store;
    }

    /** A parameter by exact name, else by name in any case (the server binds names without case); null if absent. */
    public String param(String name) {
        if (params.containsKey(name)) return params.get(name);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    /** A parameter trimmed, or def when absent, empty or the text "null". */
    public String param(String name, String def) {
        String v = param(name);
        if (v == null) return def;
        v = v.trim();
        return v.isEmpty() || "null".equals(v) ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name, null);
        if (v == null) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The value of a {name} segment of the matched route. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    void setPathParams(Map<String, String> vars) {
        pathParams.putAll(vars);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The logged-in user's id: the "userId" header, else a userId parameter, else the session's user
     *  (Store.sessionUserId); null when none is set. */
    public String userId() {
        String id = header("userId");
        if (id == null || id.trim().isEmpty() || "null".equals(id.trim())) id = param("userId", null);
        if (id == null) id = store.sessionUserId;
        return id == null ? null : id.trim();
    }

    /** The body parsed as JSON when it was JSON, else null. */
    public JsonElement json() {
        return json;
    }

    /** An uploaded file part by field name, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    public byte[] body() {
        return body;
    }

    private void parseBody() {
        if (body.length == 0) return;
        String type = headers.getFirst("Content-Type");
        String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8);
        if (t.contains("multipart/")) {
            parseMultipart(type);
        } else if (t.contains("json") || (!t.contains("form") && text.trim().startsWith("{"))) {
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                return;
            }
            if (json.isJsonObject()) {
                JsonObject o = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? null
                            : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseForm(text);
        }
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a filename become files. */
    private void parseMultipart(String type) {
        int b = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).trim();
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        // ISO-8859-1 keeps one char per byte, so indexes map back onto the body.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int headStart = all.indexOf("\r\n", start) + 2;
            int headEnd = all.indexOf("\r\n\r\n", headStart);
            int next = all.indexOf("\r\n" + delim, headEnd);
            if (headStart < 2 || headEnd < 0 || next < 0) break;
            String head = all.substring(headStart, headEnd);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            int dataStart = headEnd + 4;
            byte[] data = new byte[next - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            if (name != null) {
                if (filename != null) {
                    files.put(name, data);
                    params.put(name, filename);
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        String lower = head.toLowerCase(Locale.ROOT);
        int i = lower.indexOf("; " + key + "=\"");
        int skip = key.length() + 4;
        if (i < 0) {
            i = lower.indexOf(";" + key + "=\"");
            skip = key.length() + 3;
        }
        if (i < 0) return null;
        int s = i + skip;
        int e = head.indexOf('"', s);
        return e < 0 ? null : new String(head.substring(s, e).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
