// Stand-in for the app's own HTTP servers (hosts under .example in the code): one small HTTP
// server on 127.0.0.1, the JDK's built-in one, with one handler per path (see AppApi). The app
// sends its requests here when the system property comfyer.api.server names its host:port.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The app sends every request of its OkHttp clients here when the system property {@link #PROPERTY}
 * names this server's host:port (hw.core.http.ServerRedirectInterceptor). Each path is answered by the
 * handler routed to it ({@link #route}); a path that ends with '/' takes every path under it.
 * {@link AppApi} routes the app's endpoints and keeps what they are sent. Files that are sent are
 * kept under {@link #dir}.
 * <p>
 * Start: {@code java standin.StandInServer [port] [version=1.2.0 build=12]} (see the README).
 */
public final class StandInServer {
    /** The setting that the app reads: host:port of this server. */
    public static final String PROPERTY = "comfyer.api.server";

    /** A request to this server. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;
        /** The text fields of a form or multipart body. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** The file parts of a multipart body: field name to (file name, bytes). */
        public final Map<String, Map.Entry<String, byte[]>> files = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = decodeForm(exchange.getRequestURI().getRawQuery());
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            body = readAll(exchange.getRequestBody());
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                fields.putAll(decodeForm(text()));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public <T> T json(Class<T> type) {
            return GSON.fromJson(text(), type);
        }

        /** A query parameter or a field of the body. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : fields.get(name);
        }

        private void parseMultipart(String boundary) {
            byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, mark, 0);
            while (at >= 0) {
                int start = at + mark.length + 2;
                int next = indexOf(body, mark, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    files.put(name, Map.entry(fileName, content));
                } else if (name != null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attribute(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }

    /** An answer: a status, a content type and a body. */
    public static final class Response {
        final int code;
        final String type;
        final byte[] body;

        public Response(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Response json(Object value) {
            return new Response(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Response status(int code) {
            return new Response(code, "text/plain", new byte[0]);
        }
    }

    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    public static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Where the files sent to this server are kept. */
    public final File dir;

    private StandInServer(HttpServer server, File dir) {
        this.server = server;
        this.dir = dir;
    }

    /** Starts a server on 127.0.0.1:[port] (0: any free port) with the app's endpoints. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http, Files.createTempDirectory("standin").toFile());
        AppApi.install(server);
        AccountApi.install(server);
        http.createContext("/", server::dispatch);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return server;
    }

    /** host:port of this server, the value of {@link #PROPERTY}. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The base URL of this server, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://" + address();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void stop() {
        server.stop(0);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(request.path);
            if (handler == null) {
                for (Map.Entry<String, Handler> route : routes.entrySet()) {
                    if (route.getKey().endsWith("/") && request.path.startsWith(route.getKey())) {
                        handler = route.getValue();
                    }
                }
            }
            response = handler == null ? Response.status(404) : handler.handle(request);
        } catch (RuntimeException e) {
            response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.code, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Runs the server until the process ends: [port] [version=NAME] [build=NUMBER]. */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        String version = null;
        long build = 0;
        for (String arg : args) {
            if (arg.startsWith("version=")) version = arg.substring(8);
            else if (arg.startsWith("build=")) build = Long.parseLong(arg.substring(6));
            else port = Integer.parseInt(arg);
        }
        StandInServer server = start(port);
        if (version != null) AppApi.of(server).holdVersion(version, build);
        System.out.println("stand-in server at " + server.url() + ", files under " + server.dir
                + "; run the app with -D" + PROPERTY + "=" + server.address());
    }
}
