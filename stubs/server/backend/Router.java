/* Part of the stand-in for the app's backend (api.shop.example for GetApi, api.beautymall.example for
 * the OkGo calls): the route table. Each area file registers its endpoints here; a request goes to
 * the most specific route that matches its method, host and path. */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Router {

    /** One endpoint: computes its answer from the request and the store. */
    public interface Handler {
        Reply handle(Request req);
    }

    private static class Route {
        final String method;   // null: any method
        final String host;     // null: any host
        final String[] segments;
        final Handler handler;

        Route(String method, String host, String path, Handler handler) {
            this.method = method == null ? null : method.toUpperCase(Locale.ROOT);
            this.host = host == null ? null : host.toLowerCase(Locale.ROOT);
            this.segments = split(path);
            this.handler = handler;
        }
    }

    /** A found route and the values of its {name} path segments. */
    public static class Match {
        public final Handler handler;
        public final Map<String, String> vars;

        Match(Handler handler, Map<String, String> vars) {
            this.handler = handler;
            this.vars = vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /**
     * Adds a route. method and host may be null (any); path segments are matched without regard to
     * case, and a segment written {name} matches any one segment, read back with Request.pathParam.
     */
    public void add(String method, String host, String path, Handler handler) {
        routes.add(new Route(method, host, path, handler));
    }

    public void get(String path, Handler handler) {
        add("GET", null, path, handler);
    }

    public void post(String path, Handler handler) {
        add("POST", null, path, handler);
    }

    public void any(String path, Handler handler) {
        add(null, null, path, handler);
    }

    /** The best route for a request, or null. Literal segments, a named host and a named method win. */
    public Match find(String method, String host, String path) {
        String[] segs = split(path);
        Match best = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (r.method != null && !r.method.equalsIgnoreCase(method)) continue;
            if (r.host != null && !r.host.equalsIgnoreCase(host)) continue;
            if (r.segments.length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String want = r.segments[i];
                if (want.startsWith("{") && want.endsWith("}")) {
                    vars.put(want.substring(1, want.length() - 1), segs[i]);
                } else if (want.equalsIgnoreCase(segs[i])) {
                    literals++;
                } else {
                    ok = false;
                }
            }
            if (!ok) continue;
            int score = literals * 4 + (r.host != null ? 2 : 0) + (r.method != null ? 1 : 0);
            if (score > bestScore) {
                bestScore = score;
                best = new Match(r.handler, vars);
            }
        }
        return best;
    }

    private static String[] split(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}
