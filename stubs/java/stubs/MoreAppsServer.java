/*
 * start binds a free loopback port and repoints Apis.Host there; queries lacking id or key get an
 * empty 403.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import star.hdvideoplayer.moreapps.Apis;

/** Stand-in for the more-apps ad service: serves stubs/apps.json on 127.0.0.1 to a GET with the app's id and key. */
public class MoreAppsServer {
    static HttpServer server;

    public static void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            boolean known = query != null && query.contains(Apis.GLOB_ID) && query.contains(Apis.APIKEY);
            byte[] body = known ? Files.readAllBytes(Paths.get("stubs/apps.json")) : new byte[0];
            exchange.sendResponseHeaders(known ? 200 : 403, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Apis.Host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void stop() {
        server.stop(0);
    }
}
