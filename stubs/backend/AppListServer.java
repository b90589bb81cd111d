// Stand-in for the maker's app-list web service (Woman_Photo_Constant.DATA_URL_Exit): serves the list of other apps
// from stubs/backend/apps.txt (name|package|icon file) and their icons from stubs/backend/icons/, on 127.0.0.1.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppListServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final String iconBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/icons/";
        server.createContext("/Google_Play_API/smart_first.php", exchange -> {
            StringBuilder json = new StringBuilder("[");
            for (String line : Files.readAllLines(Paths.get("stubs/backend/apps.txt"), StandardCharsets.UTF_8)) {
                String[] fields = line.split("\\|");
                if (line.startsWith("#") || fields.length < 3) {
                    continue;
                }
                if (json.length() > 1) {
                    json.append(",");
                }
                json.append("{\"name\": ").append(quote(fields[0]))
                        .append(", \"icon\": ").append(quote(iconBase + fields[2]))
                        .append(", \"package\": ").append(quote(fields[1])).append("}");
            }
            json.append("]");
            send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/icons/".length());
            Path file = Paths.get("stubs/backend/icons", name);
            if (name.contains("/") || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            }
        });
        server.start();
        return server;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("App list server on http://127.0.0.1:" + port + "/Google_Play_API/smart_first.php");
    }
}
