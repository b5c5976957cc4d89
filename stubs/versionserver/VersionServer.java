// Stand-in for the app's version server behind Urls.baseUrl: answers POST
// admin/mobile/version/getNewVersion.pass with BaseBean JSON, worked out from the request's
// versionCode against the latest version in a properties file, read anew for each request.
// Start: java stubs/versionserver/VersionServer.java PORT stubs/versionserver/version.properties
package versionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionServer {
    private final HttpServer server;

    public VersionServer(int port, Path latest) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/admin/mobile/version/getNewVersion.pass", exchange -> answer(exchange, latest));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, Path latest) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Properties version = new Properties();
        try (Reader reader = Files.newBufferedReader(latest)) {
            version.load(reader);
        }
        Matcher code = Pattern.compile("\"versionCode\":(\\d+)").matcher(body);
        boolean complete = exchange.getRequestHeaders().containsKey("c-token") && code.find()
                && body.matches(".*\"channelCode\":\"[^\"]+\".*") && body.matches(".*\"phoneModel\":\"[^\"]+\".*")
                && body.matches(".*\"deviceId\":\"[^\"]+\".*");
        String json;
        if (!"POST".equals(exchange.getRequestMethod()) || !complete) {
            json = "{\"status\":false,\"msg\":\"参数错误\"}";
        } else if (Integer.parseInt(code.group(1)) < Integer.parseInt(version.getProperty("versionCode"))) {
            json = String.format("{\"status\":true,\"msg\":\"发现新版本\",\"data\":{\"versionCode\":%s,\"versionName\":\"%s\",\"downloadUrl\":\"%s\"}}",
                    version.getProperty("versionCode"), version.getProperty("versionName"), version.getProperty("downloadUrl"));
        } else {
            json = "{\"status\":true,\"msg\":\"已是最新版本\"}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        VersionServer server = new VersionServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("version server on http://127.0.0.1:" + server.port() + "/admin/mobile/");
    }
}
