package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

/**
 * Stand-in for the app's backend (the host that ClassGlobal.Base_Url names does not exist): a small
 * HTTP server on 127.0.0.1 and a free port. It answers the app's form and multipart POSTs to
 * {@link #baseUrl()} + path from a {@link Store} seeded by seed.json and every record the app
 * submits; uploaded files are kept and served back under {@link #imageUrl()}, beside the seed's
 * placeholder files (stubs/server/files).
 */
public final class StandInServer {

    /** Each answer leaves after this delay, as a remote backend's would. */
    private static final long LATENCY_MILLIS = 200;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Endpoints endpoints;
    private final Path uploads;
    private final AtomicInteger fileCounter = new AtomicInteger();

    private StandInServer(HttpServer http, Store store, Path uploads) {
        this.http = http;
        this.store = store;
        this.uploads = uploads;
        store.setUploads(uploads);
        this.endpoints = new Endpoints(store);
    }

    /** Starts a server with a fresh store from seed.json, on 127.0.0.1 and a free port. */
    public static StandInServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Requests are answered concurrently, as a backend does; the store is read and changed by
        // one request at a time.
        http.setExecutor(Executors.newCachedThreadPool());
        StandInServer server = new StandInServer(http, Store.fromSeed(), Files.createTempDirectory("standin-uploads"));
        http.createContext("/api/", server::handleApi);
        http.createContext("/uploads/", server::handleUpload);
        http.start();
        return server;
    }

    /** The value for ClassGlobal.Base_Url: every endpoint is this plus its path. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** The value for ClassGlobal.IMAGE_URL: uploaded and seeded files are served under it. */
    public String imageUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/uploads/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        int code = 200;
        Object answer;
        try {
            Map<String, String> fields = readFields(exchange);
            Thread.sleep(LATENCY_MILLIS);
            synchronized (store) {
                answer = endpoints.answer(path, fields);
            }
            if (answer == null) {
                code = 404;
                answer = Endpoints.status(false, "Unknown endpoint " + path);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        } catch (RuntimeException e) {
            code = 500;
            answer = Endpoints.status(false, String.valueOf(e));
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/uploads/".length());
        Path file = uploads.resolve(name).normalize();
        byte[] body = null;
        if (file.startsWith(uploads) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        } else if (!name.contains("..")) {
            try (InputStream seeded = seeded(name)) {
                if (seeded != null) body = readAll(seeded);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A seeded file (stubs/server/files), or null; its folder matches whatever its case in the URL
     * (the schemes screens ask for "Scheme/" and "scheme/").
     */
    private static InputStream seeded(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/files/" + name);
        int slash = name.indexOf('/');
        if (in != null || slash < 0) return in;
        try (Stream<Path> folders = Files.list(Path.of(StandInServer.class.getResource("/files").toURI()))) {
            String folder = folders.map(p -> p.getFileName().toString()).filter(n -> n.equalsIgnoreCase(name.substring(0, slash)))
                    .findFirst().orElse(null);
            return folder == null ? null : StandInServer.class.getResourceAsStream("/files/" + folder + name.substring(slash));
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /**
     * The request's fields: form-encoded pairs, or the parts of a multipart body. A file part is
     * saved under the upload folder and its field holds the saved name. Text parts that Retrofit's
     * Gson converter wrote as JSON strings are unquoted.
     */
    private Map<String, String> readFields(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
            readMultipart(body, boundary, fields);
        } else {
            String text = new String(body, StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                fields.merge(key, value, (a, b) -> a + "," + b);
            }
        }
        return fields;
    }

    private void readMultipart(byte[] body, String boundary, Map<String, String> fields) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    String saved = fileCounter.incrementAndGet() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    Files.write(uploads.resolve(saved), java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd)));
                    fields.merge(name, saved, (a, b) -> a + "," + b);
                } else {
                    String value = new String(body, dataStart, Math.max(0, dataEnd - dataStart), StandardCharsets.UTF_8);
                    if (headers.toLowerCase().contains("application/json") && value.startsWith("\"") && value.endsWith("\"")) {
                        value = GSON.fromJson(value, String.class);
                    }
                    fields.merge(name, value, (a, b) -> a + "," + b);
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
