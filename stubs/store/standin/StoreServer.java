// Stand-in for the app store's listing pages, which cannot be reached from here: a small HTTP
// server on 127.0.0.1, fed a listing of package ids and their update dates by whoever starts it.
// The app reaches it through Constants.storeDetailsUrl. To run it by hand (dates as "MMMM dd,yyyy"):
//   java stubs/store/standin/StoreServer.java 8080 "com.example.app=March 05,2026"
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StoreServer {
    private final HttpServer server;

    /**
     * Serves /store/apps/details?id=<package> for the packages in listing (package id to date),
     * on the given port of 127.0.0.1 (0 takes a free one). A listed package with an empty date
     * gets a page without a date; any other id gets 404.
     */
    public StoreServer(int port, Map<String, String> listing) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/store/apps/details", exchange -> answer(exchange, listing));
        server.start();
    }

    /** The details address to give the app; a package id goes at its end. */
    public String detailsUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, Map<String, String> listing) throws IOException {
        String id = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) id = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
        }
        String date = id == null ? null : listing.get(id);
        String page = date == null ? "<html><body>Not found</body></html>"
                : "<html><body><h1>" + id + "</h1>" + (date.isEmpty() ? "" : "<div><div class=\"xg1aie\">"
                + date + "</div><div class=\"XfZNbf\">Updated on</div></div>") + "</body></html>";
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(date == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> listing = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] entry = args[i].split("=", 2);
            listing.put(entry[0], entry[1]);
        }
        StoreServer store = new StoreServer(Integer.parseInt(args[0]), listing);
        System.out.println("Store stand-in at " + store.detailsUrl() + "<package>");
    }
}
