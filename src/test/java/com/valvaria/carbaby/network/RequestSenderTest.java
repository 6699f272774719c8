/*
 * Checks RequestSender against a local JDK HTTP server. The JVM proxy properties route the app's
 * absolute URL to that server, so no outside host is contacted. post builds a fresh sender, sends
 * one form field and pumps the main looper until a callback fills a slot. The server echoes a body
 * holding type=loginUser with status 200 and answers anything else with 500 "broken".
 */
package com.valvaria.carbaby.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {
    private HttpServer server;
    private String seenUri;
    /**
     * Snapshot of the system properties taken when the test instance is built. It is restored
     * after each test so that the proxy settings set below do not leak into other tests.
     */
    private final java.util.Properties before = (java.util.Properties) System.getProperties().clone();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back for http.proxyPort.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) { // not an image that an earlier test's loader still fetches
                seenUri = exchange.getRequestURI().toString();
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean ok = body.contains("type=loginUser");
            // The echo embeds the raw form body, so the first test can check that type=loginUser
            // was sent.
            byte[] reply = (ok ? "{\"status\":\"1\",\"echo\":\"" + body + "\"}" : "broken").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 500, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.setProperties(before);
    }

    /**
     * Returns {onSuccess result, onFailure message}. It polls up to 500 times at 10 ms, about five
     * seconds, idling the main looper so that any callback queued there runs. Both slots stay null
     * on timeout.
     */
    private String[] post(String type) throws InterruptedException {
        final String[] got = new String[2];
        RequestSender sender = new RequestSender(RuntimeEnvironment.getApplication());
        sender.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        sender.send(params, new ResultCallback() {
            public void onSuccess(String result) { got[0] = result; }
            public void onFailure(String error) { got[1] = error; }
        });
        for (int i = 0; i < 500 && got[0] == null && got[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got;
    }

    @Test
    public void postsFormThroughProxyAndHandsReplyToOnFailure() throws Exception {
        String[] got = post("loginUser");
        assertEquals("http://203.0.113.10/cbbpro/userAction", seenUri);
        assertNull(got[0]);
        assertTrue(got[1].startsWith("{\"status\":\"1\",\"echo\":\"type=loginUser"));
    }

    @Test
    public void handsServerErrorToOnSuccess() throws Exception {
        String[] got = post("unknown");
        assertNull(got[1]);
        assertEquals("broken", got[0]);
    }
}
