/*
 * Backend stand-in for tests and local runs: a small working replacement for the app's PHP backend,
 * which can't be had here. It is not part of the app.
 *
 * StubServer listens on 127.0.0.1:80 (http) and 127.0.0.1:443 (https, keystore from the system property
 * tls.keystore, PKCS12, password "changeit"), dispatches on the request path only (any Host header) to the
 * handlers the area classes register, and answers with JSON computed from the H2 database (see Db), or with
 * the image files its answers name (ImageApi; uploaded meeting photos in FarmerApi).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.NoSuchFileException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    private static StubServer instance;
    private static final List<String> plainRequests = new CopyOnWriteArrayList<>();

    private final Routes routes = new Routes();
    private final ExecutorService pool;
    private HttpServer http;
    private HttpsServer https;

    private StubServer() {
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StartApi.register(routes);
        CommonApi.register(routes);
        OrderApi.register(routes);
        PaymentApi.register(routes);
        StockApi.register(routes);
        ReportApi.register(routes);
        TourApi.register(routes);
        LeaveApi.register(routes);
        FarmerApi.register(routes);
        DirectorApi.register(routes);
        CatalogApi.register(routes);
        ImageApi.register(routes);
    }

    /** Starts the stand-in once (later calls return the running one); the database gets its seed state. */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer s = new StubServer();
            try {
                Db.reset();
                s.bind();
            } catch (Exception e) {
                s.stop();
                throw new IllegalStateException("stub: cannot start: " + e, e);
            }
            instance = s;
        }
        return instance;
    }

    /** Puts the database back to its seed state. */
    public static void reset() {
        Db.reset();
        plainRequests.clear();
    }

    /** The paths asked for over plain http (port 80) since the last reset. */
    public static List<String> plainRequests() {
        return plainRequests;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.err.println("stub: listening on 127.0.0.1:80" + (instance.https != null ? " and :443" : "")
                + ", SQL from " + Db.sqlDir().toAbsolutePath() + "; Ctrl-C stops it");
        Thread.currentThread().join();
    }

    private void bind() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();

        String keystore = System.getProperty("tls.keystore");
        if (keystore == null || keystore.isEmpty()) {
            System.err.println("stub: no -Dtls.keystore given, https (:443) not started");
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(pool);
        https.start();
    }

    private void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        if (!(ex instanceof HttpsExchange)) {
            plainRequests.add(path);
        }
        int status = HttpURLConnection.HTTP_OK;
        String type = "application/json; charset=utf-8";
        String body = null;
        byte[] file = null;
        try {
            Api api = routes.get(path);
            if (api == null) {
                System.err.println("stub: no handler for " + path);
                status = HttpURLConnection.HTTP_NOT_FOUND;
                type = "text/plain; charset=utf-8";
                body = "no handler for " + path;
            } else {
                Req req = new Req(ex);
                if (Boolean.getBoolean("stub.log")) {
                    System.err.println("stub: " + ex.getRequestMethod() + " " + path + " " + req);
                }
                Object out = api.handle(req);
                if (out instanceof byte[]) {
                    String named = URLConnection.guessContentTypeFromName(path);
                    type = named != null ? named : "application/octet-stream";
                    file = (byte[]) out;
                } else if (out instanceof CharSequence) {
                    type = "text/plain; charset=utf-8";
                    body = out.toString();
                } else {
                    body = Json.write(out);
                }
            }
        } catch (NoSuchFileException e) {
            System.err.println("stub: no file " + path);
            status = HttpURLConnection.HTTP_NOT_FOUND;
            type = "text/plain; charset=utf-8";
            body = "no file " + path;
        } catch (Throwable t) {
            System.err.println("stub: " + path + " failed:");
            t.printStackTrace();
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
            type = "text/plain; charset=utf-8";
            body = "stub: " + t;
        }
        try {
            byte[] bytes = file != null ? file : body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(status, -1);
            } else {
                ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
            }
        } catch (Exception e) {
            System.err.println("stub: " + path + ": answer not sent: " + e);
        } finally {
            ex.close();
        }
    }
}
