/* Stand-in for the app's backend (both API families: GetApi through GenApiHashUrl on
 * data.UrlConstants.BASE_URL = http://api.shop.example, and the OkGo calls on okgo.Adress URLs under
 * http://api.beautymall.example/api): a small in-memory HTTP server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1 on a free port. The app keeps its own host names and
 * reaches this server through the JVM's HTTP proxy settings (startAsProxy), so each request arrives
 * with its original host and path; it is answered by path (and by host where two hosts share a path)
 * from the Store, which starts from seed.json. Unknown endpoints answer 404 and are reported on stderr.
 * The app's https:// addresses come the same way, through the JVM's HTTPS proxy settings: a CONNECT tunnel
 * (TlsTunnel) that speaks TLS as the asked host, with a certificate the JVM is set to trust, and hands the
 * requests on to this server.
 *
 *   BackendServer server = BackendServer.startAsProxy();   // start + http(s).proxyHost/Port
 *   ... server.store() ...
 *   server.stop();                                         // stop + proxy settings restored */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts",
            "https.proxyHost", "https.proxyPort"};

    private final Store store;
    private final Router router = new Router();
    private HttpServer server;
    private ExecutorService executor;
    private TlsTunnel tunnel;
    private int port = -1;
    /** Every request received, as scheme://host/path (https when it came through the TLS tunnel). */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** The proxy settings before startAsProxy, restored by stop(); null when this server set none. */
    private String[] savedProxy;

    public BackendServer() {
        this(new Store());
    }

    public BackendServer(Store store) {
        this.store = store;
        registerAreas(router);
    }

    /** Every area's endpoints, registered in this one place: a part adds its handler file here. */
    private static void registerAreas(Router router) {
        UserCenterHandlers.register(router);
        MessageHandlers.register(router);
        CatalogueHandlers.register(router);
        ShopHandlers.register(router);
        InteractionHandlers.register(router);
        HomeHandlers.register(router);
        MeHandlers.register(router);
        WalletHandlers.register(router);
        CaseHandlers.register(router);
    }

    /** Starts a server on a fresh store and points the JVM's HTTP and HTTPS proxy at it (every host, none excluded). */
    public static BackendServer startAsProxy() throws IOException {
        BackendServer s = new BackendServer();
        s.start();
        s.useAsProxy();
        return s;
    }

    /** Binds 127.0.0.1 on a free port and starts answering; returns the port. */
    public synchronized int start() throws IOException {
        if (server != null) return port;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        tunnel = new TlsTunnel(port, executor);
        return port;
    }

    /** Sets http.proxyHost=127.0.0.1, http.proxyPort=port, clears http.nonProxyHosts and sets https.proxyHost/Port to
     *  the TLS tunnel, whose authority the JVM then trusts; stop() restores the proxy settings. */
    public synchronized void useAsProxy() throws IOException {
        if (server == null) throw new IllegalStateException("start() first");
        TlsTunnel.trustAuthority();
        if (savedProxy == null) {
            savedProxy = new String[PROXY_KEYS.length];
            for (int i = 0; i < PROXY_KEYS.length; i++) savedProxy[i] = System.getProperty(PROXY_KEYS[i]);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.port()));
    }

    /** Stops answering and, if this server was the proxy, puts the earlier proxy settings back. */
    public synchronized void stop() {
        if (server != null) {
            try {
                tunnel.stop();
            } catch (IOException e) {
                // already closed
            }
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
        if (savedProxy != null) {
            if (String.valueOf(port).equals(System.getProperty("http.proxyPort"))) {
                for (int i = 0; i < PROXY_KEYS.length; i++) {
                    if (savedProxy[i] == null) System.clearProperty(PROXY_KEYS[i]);
                    else System.setProperty(PROXY_KEYS[i], savedProxy[i]);
                }
            }
            savedProxy = null;
        }
    }

    public int port() {
        return port;
    }

    public Store store() {
        return store;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = new Request(ex, store);
            received.add((req.tls ? "https://" : "http://") + req.host + req.path);
            Router.Match m = router.find(req.method, req.host, req.path);
            if (m == null) {
                System.err.println("[backend] no handler for " + req.method + " " + req.host + req.path);
                reply = Reply.status(404, "no handler for " + req.method + " " + req.host + req.path);
            } else {
                req.setPathParams(m.vars);
                synchronized (store) {
                    reply = m.handler.handle(req);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.status(500, String.valueOf(t));
        }
        reply.send(ex);
    }
}
