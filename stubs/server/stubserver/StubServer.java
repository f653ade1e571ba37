package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the app's servers (main API, scan server, version check, real-name QR check,
 * address parser, payment URL). A tiny HTTP/1.1 server that also works as the JVM's HTTP proxy:
 * it takes absolute-URI requests ("POST http://host/path HTTP/1.1") and CONNECT tunnels (TLS with
 * the test certificate in stubs/server/stubserver.p12, password "changeit"), and dispatches on
 * host and path. Start alone: java -cp <classes>:gson.jar stubserver.StubServer 8099
 */
public class StubServer {
    public static final String STORE_PASSWORD = "changeit";
    private final ServerSocket server;
    private final SSLContext ssl;
    final Store store = new Store();

    private StubServer(int port) throws Exception {
        ssl = sslContext();
        // Listens only on the loopback address, so only clients on the same machine can connect.
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "stubserver-" + server.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    /** Starts a server with a fresh seeded store; port 0 takes any free port. */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    /** Points this JVM's http/https proxy at the server and trusts its test certificate. */
    public StubServer useAsProxy() {
        String p = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", p);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", p);
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", keyStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("stubserver listening on 127.0.0.1:" + s.port() + ", trust store " + keyStorePath());
        Thread.currentThread().join();
    }

    private static String keyStore;

    /** The PKCS12 key store holding the test certificate (also usable as the trust store). */
    public static synchronized String keyStorePath() {
        if (keyStore != null) return keyStore;
        String[] tries = {System.getProperty("stubserver.keystore"), "stubs/server/stubserver.p12", "../stubs/server/stubserver.p12"};
        for (String t : tries) {
            if (t != null && new File(t).isFile()) return keyStore = new File(t).getAbsolutePath();
        }
        try { // not found: make one with the JDK's keytool
            File f = File.createTempFile("stubserver", ".p12");
            f.delete();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=stubserver", "-ext",
                    "SAN=dns:localhost,dns:api.courier.example,dns:ssl.courier.example,dns:kop.kuaidihelp.com,dns:*.courier.example,dns:*.example,ip:127.0.0.1",
                    "-keystore", f.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            p.waitFor();
            return keyStore = f.getAbsolutePath();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath())) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(kmf.getKeyManagers(), null, null);
        return c;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Socket s = server.accept();
                Thread t = new Thread(() -> serve(s, null), "stubserver-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) e.printStackTrace();
            }
        }
    }

    /** One HTTP request (or a CONNECT followed by one request inside TLS) per connection. */
    private void serve(Socket s, String tunnelHost) {
        // Reads one request, answers it and closes the socket, and the reply always carries
        // Connection: close, so each request needs a new connection instead of reusing a
        // persistent HTTP/1.1 one. A CONNECT tunnel likewise serves just the single request that
        // follows the TLS handshake.
        try {
            InputStream in = s.getInputStream();
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] rl = line.split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                int c = h.indexOf(':');
                if (c > 0) headers.put(h.substring(0, c).trim(), h.substring(c + 1).trim());
            }
            if ("CONNECT".equals(rl[0])) {
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = rl[1].substring(0, rl[1].lastIndexOf(':'));
                SSLSocket tls = (SSLSocket) ssl.getSocketFactory().createSocket(s, host, s.getPort(), true);
                tls.setUseClientMode(false);
                serve(tls, host);
                return;
            }
            byte[] body = readBody(in, headers);
            URI uri = URI.create(rl[1]);
            String host = uri.getHost() != null ? uri.getHost() : tunnelHost != null ? tunnelHost : headers.getOrDefault("Host", "");
            if (host.contains(":")) host = host.substring(0, host.indexOf(':'));
            Map<String, String> query = form(uri.getRawQuery());
            String[] reply = route(rl[0], host, uri.getPath(), query, headers.getOrDefault("Content-Type", ""), body);
            byte[] b = reply[2].getBytes(reply[1].startsWith("image/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            String head = "HTTP/1.1 " + reply[0] + "\r\nContent-Type: " + reply[1] + "\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n";
            OutputStream out = s.getOutputStream();
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(b);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static final String JSON = "application/json; charset=utf-8";

    /** Returns {status line, content type, body}. */
    String[] route(String method, String host, String path, Map<String, String> query, String type, byte[] body) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fields = new LinkedHashMap<>(query);
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) multipart(body, type, fields, files);
        else if (type.startsWith("application/x-www-form-urlencoded")) fields.putAll(form(text));
        synchronized (store) {
            if (path.startsWith("/api/services/")) return new String[]{"200 OK", JSON, Api.envelope(store, path, text, fields, files)};
            if (path.startsWith("/api/get/")) return new String[]{"200 OK", JSON, Scan.get(store, path.substring(9), fields)};
            if (path.equals("/api/scan/json")) return new String[]{"200 OK", JSON, Scan.post(store, fields)};
            if (path.startsWith("/API/VERSION/")) return new String[]{"200 OK", JSON, Account.version(store)};
            if (path.contains("/realnameinfo")) return new String[]{"200 OK", JSON, Tools.realNameQr(store, text)};
            if (host.equals("kop.kuaidihelp.com")) return new String[]{"200 OK", JSON, Tools.addressResolve(fields)};
            com.google.gson.JsonObject up = "GET".equals(method) ? store.find("uploads", "ImgUrl", "http://" + host + path) : null;
            if (up != null) return new String[]{"200 OK", "image/jpeg", new String(java.util.Base64.getDecoder().decode(Store.str(up, "FILE")), StandardCharsets.ISO_8859_1)};
            if ("GET".equals(method)) return new String[]{"200 OK", "text/html; charset=utf-8", "<html><body>" + host + path + "</body></html>"};
        }
        return new String[]{"404 Not Found", "text/plain", "no such path: " + host + path};
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != -1; ) {
            if (c == '\n') return b.toString("ISO-8859-1").replace("\r", "");
            b.write(c);
        }
        return b.size() == 0 ? null : b.toString("ISO-8859-1");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // A body is read only when it is chunked or has a Content-Length. A request with neither
        // gets an empty body, and any chunk extension after ';' is ignored.
        if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) copy(in, b, n);
            readLine(in);
        } else if (headers.containsKey("Content-Length")) {
            copy(in, b, Integer.parseInt(headers.get("Content-Length")));
        }
        return b.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream b, int n) throws IOException {
        byte[] buf = new byte[8192];
        for (int r; n > 0 && (r = in.read(buf, 0, Math.min(n, buf.length))) != -1; n -= r) b.write(buf, 0, r);
    }

    /**
     * A malformed escape stops decoding at that pair and returns only the pairs decoded before it,
     * without raising an error.
     */
    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        try {
            for (String kv : s.split("&")) {
                int e = kv.indexOf('=');
                if (e < 0) m.put(URLDecoder.decode(kv, "UTF-8"), "");
                else m.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            }
        } catch (Exception ignored) {
        }
        return m;
    }

    /** Splits a multipart/form-data body: plain parts into fields, file parts into files. */
    private static void multipart(byte[] body, String type, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String data = part.substring(sep + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            byte[] raw = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(n.group(1), raw);
            else fields.put(n.group(1), new String(raw, StandardCharsets.UTF_8));
        }
    }
}
