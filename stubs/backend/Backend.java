/*
 * Stand-in for the app's HTTP backend (it signs users in and commands devices; not rebuilt here).
 * Answers each request path from a JSON file: the path after the host, slashes collapsed, under the
 * data folder, with ".json" added (/app_new//app/x → data/app_new/app/x.json). A path with no file
 * gets HTTP 404. Prints each request it gets.
 * Run: java -cp target/classes backend.Backend [port] [data folder]   (8080, stubs/backend/data)
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Backend {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final File data = new File(args.length > 1 ? args[1] : "stubs/backend/data");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("backend: listening on 127.0.0.1:" + port + ", answers from " + data);
    }

    private static void answer(HttpExchange exchange, File data) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        File file = new File(data, path + ".json");
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(data.getCanonicalPath());
        System.out.println("backend: " + exchange.getRequestMethod() + " " + path
                + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " body=" + body)
                + " -> " + (found ? 200 : 404));
        byte[] reply = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? reply.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
