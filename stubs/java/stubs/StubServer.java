package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stand-in for the station's server, which can't be had here. It listens on 127.0.0.1, ports 8083 and 80
 * (stubs/hosts points every host the app names there), answers the app's routes
 * ({@code /cms/index.php?r=...}) from the data files in stubs/data and from what the app sent, and serves
 * the files under stubs/www (APKs, images, media) and those members uploaded, with HTTP Range support.
 */
public class StubServer {
    public static final File DIR = new File(System.getProperty("stubs.dir", "stubs"));

    /** Every install statistic posted to Mobile/Pvdown, in order. */
    public final List<Map<String, String>> installs = Collections.synchronizedList(new ArrayList<>());
    /** Every request the app made, as the route (r=...) or path, with its parameters, in order. */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());

    public final Station station = new Station();
    /** Where the FTP stand-in keeps what members upload: the station serves those files too. */
    public File uploadRoot = new File("target/ftp");
    private final Map<String, Function<Map<String, String>, String>> routes = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();

    public StubServer() {
        routes.put("Mobile/Pvdown", form -> {
            installs.add(form);
            return "{\"status\":\"1\"}";
        });
        routes.put("mobile/NewDown", query -> data("update.properties"));
        station.register(routes);
    }

    public static StubServer start(int... ports) throws IOException {
        StubServer stub = new StubServer();
        for (int port : ports.length == 0 ? new int[]{8083, 80} : ports) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            server.createContext("/", stub::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            stub.servers.add(server);
        }
        return stub;
    }

    public void stop() {
        for (HttpServer server : servers)
            server.stop(0);
    }

    static String data(String name) {
        try {
            return new String(Files.readAllBytes(new File(DIR, "data/" + name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/index.php")) {
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                String name = params.remove("r");
                Map<String, String> request = new LinkedHashMap<>(params);
                request.put("route", name);
                requests.add(request);
                Function<Map<String, String>, String> route = routes.get(name);
                if (route == null)
                    send(exchange, 404, "no route");
                else
                    send(exchange, 200, route.apply(params));
            } else {
                File file = new File(DIR, "www" + path);
                serveFile(exchange, file.isFile() ? file : new File(uploadRoot, path));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void serveFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile() || file.getPath().contains("..")) {
            send(exchange, 404, "not found");
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        int status = 200;
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", -1);
            start = Long.parseLong(bounds[0]);
            if (!bounds[1].isEmpty())
                end = Math.min(end, Long.parseLong(bounds[1]));
            if (start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(status, end - start + 1);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            for (long left = end - start + 1; left > 0; ) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                out.write(buffer, 0, n);
                left -= n;
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toByteArray();
    }

    static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty())
            return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
