/* Part of the stand-in for the app's backend: its HTTPS side. The app keeps its https:// addresses and
 * reaches this listener (127.0.0.1, a free port) through the JVM's HTTPS proxy setting (https.proxyHost,
 * https.proxyPort; BackendServer.useAsProxy sets them). A client asks it "CONNECT host:port" as it would a
 * proxy; the tunnel answers 200, speaks TLS as that host (a certificate for the host, signed by an authority
 * made for this run) and hands the decrypted requests to the stand-in's HTTP listener, which answers them
 * by path like any other. The authority and the hosts' certificates are made with the JDK's keytool in a
 * temporary folder, the authority once per JVM; the JVM is set to trust it (javax.net.ssl.trustStore), as
 * the device trusts the real server's certificate. An HTTP client takes the trust store in when it is built,
 * so a run sets it (trustAuthority) before the app builds its clients. Nothing of it is kept after the run. */
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class TlsTunnel {

    private static final char[] PASSWORD = "stand-in".toCharArray();
    /** The run's key store (the authority "ca" and one entry per host), made by keytool; null until first use. */
    private static File keys;
    private static final Map<String, SSLContext> contexts = new HashMap<>();

    private final ServerSocket listener;
    private final int httpPort;
    private final ExecutorService executor;

    /** Listens on 127.0.0.1 (a free port) and passes what the tunnels carry on to the HTTP listener at httpPort. */
    TlsTunnel(int httpPort, ExecutorService executor) throws IOException {
        this.httpPort = httpPort;
        this.executor = executor;
        listener = new ServerSocket();
        listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        executor.execute(this::accept);
    }

    int port() {
        return listener.getLocalPort();
    }

    void stop() throws IOException {
        listener.close();
    }

    /** Makes the run's authority (once) and points the JVM's trust store at a store holding only it. */
    public static synchronized void trustAuthority() throws IOException {
        if (keys != null) return;
        // once per JVM: this class's copy in another class loader (each Robolectric sandbox has its own) made it
        String made = System.getProperty("backend.tls.keys");
        if (made != null) {
            keys = new File(made);
            return;
        }
        File dir = Files.createTempDirectory("backend-tls").toFile();
        dir.deleteOnExit();
        File store = new File(dir, "keys.p12");
        File trust = new File(dir, "trust.p12");
        store.deleteOnExit();
        trust.deleteOnExit();
        keytool(store, "-genkeypair", "-alias", "ca", "-keyalg", "EC", "-dname", "CN=backend stand-in authority",
                "-ext", "bc:c", "-validity", "30");
        try {
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("ca", load(store).getCertificate("ca"));
            try (OutputStream out = new FileOutputStream(trust)) {
                trusted.store(out, PASSWORD);
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("backend.tls.keys", store.getPath());
        keys = store;
    }

    /** A server-side TLS context for host: its own key pair and certificate, signed by the run's authority. */
    private static synchronized SSLContext context(String host) throws IOException, GeneralSecurityException {
        SSLContext context = contexts.get(host);
        if (context != null) return context;
        KeyStore all = load(keys);
        if (!all.containsAlias(host)) {
            keytool(keys, "-genkeypair", "-alias", host, "-keyalg", "EC", "-dname", "CN=" + host, "-signer", "ca",
                    "-ext", "SAN=dns:" + host, "-validity", "30");
            all = load(keys);
        }
        KeyStore one = KeyStore.getInstance("PKCS12");
        one.load(null, null);
        one.setKeyEntry(host, all.getKey(host, PASSWORD), PASSWORD, all.getCertificateChain(host));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(one, PASSWORD);
        context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        contexts.put(host, context);
        return context;
    }

    private static KeyStore load(File store) throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, PASSWORD);
        }
        return ks;
    }

    private static void keytool(File store, String... args) throws IOException {
        String[] command = new String[args.length + 7];
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        String[] common = {"-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD)};
        System.arraycopy(common, 0, command, args.length + 1, common.length);
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + output);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket client = listener.accept();
                executor.execute(() -> tunnel(client));
            } catch (IOException e) {
                return; // closed by stop()
            }
        }
    }

    /** One CONNECT: TLS as the asked host with the client, plain HTTP with the stand-in, bytes copied both ways. */
    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String[] request = line(in).split(" ");
            while (!line(in).isEmpty()) {
                // the request's headers: nothing in them matters here
            }
            OutputStream out = c.getOutputStream();
            if (request.length < 3 || !"CONNECT".equals(request[0]) || request[1].lastIndexOf(':') < 0) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String host = request[1].substring(0, request[1].lastIndexOf(':'));
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            try (SSLSocket tls = (SSLSocket) context(host).getSocketFactory().createSocket(c, host, c.getPort(), true);
                 Socket plain = new Socket(InetAddress.getLoopbackAddress(), httpPort)) {
                tls.setUseClientMode(false);
                executor.execute(() -> copy(tls, plain));
                copy(plain, tls);
            }
        } catch (IOException | GeneralSecurityException e) {
            // the client or the stand-in went away; the tunnel ends with it
        }
    }

    /** Copies from one socket to the other until the first ends, then ends the other's output. */
    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            if (to instanceof SSLSocket) to.close();
            else to.shutdownOutput();
        } catch (IOException e) {
            // the other direction's end closed the sockets
        }
    }

    /** One line of the CONNECT request, read byte by byte so that nothing after it is taken in. */
    private static String line(InputStream in) throws IOException {
        StringBuilder s = new StringBuilder();
        for (int b; (b = in.read()) >= 0 && b != '\n'; ) {
            if (b != '\r') s.append((char) b);
        }
        return s.toString();
    }
}
