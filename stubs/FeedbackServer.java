// Stand-in for the feedback server that the app posts to
// (http://app.feedback-service.example/cakephp/feedbacks/add), which can't be had here.
// Run: java stubs/FeedbackServer.java PORT   (listens on 127.0.0.1:PORT)
// The app reaches it as its HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
// It keeps each feedback by printing it as one line and answers {"state":"ok"};
// when version, platform, channel or description is missing or empty it answers that reason as the state.

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class FeedbackServer {
    private static final String[] FIELDS = {"version", "platform", "channel", "description"};

    public static void main(final String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/cakephp/feedbacks/add", exchange -> {
            Map<String, String> form = new HashMap<String, String>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] parts = pair.split("=", 2);
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            String state = "ok";
            for (String field : FIELDS) {
                if (form.getOrDefault(field, "").isEmpty()) {
                    state = "missing " + field;
                    break;
                }
            }
            if (state.equals("ok")) {
                System.out.println("feedback version=" + form.get("version") + " platform=" + form.get("platform")
                        + " channel=" + form.get("channel") + " description=" + form.get("description").replace("\n", " "));
            }
            byte[] answer = ("{\"state\":\"" + state + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("FeedbackServer listening on 127.0.0.1:" + port);
    }
}
