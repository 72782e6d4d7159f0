/*
 * Tests the request and template builders against a throwaway HTTP server on loopback. Before each
 * test, start opens the server with four contexts and points base at /items; after each test, stop
 * shuts it down. The /items context echoes the request's method, X-Token header, query and body
 * back as JSON, which the assertions then read. The /missing and /choices contexts give non-2xx
 * statuses, and /echo returns both header values joined by "|".
 */
package com.teltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RestRequestBuilderTest {

    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, so parallel runs don't clash; the real port is
        // read back for base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/items", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply = "{\"method\":\"" + exchange.getRequestMethod() + "\",\"token\":\""
                    + exchange.getRequestHeaders().getFirst("X-Token") + "\",\"query\":\""
                    + exchange.getRequestURI().getQuery() + "\",\"body\":\"" + body.replace("\"", "'") + "\"}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // A length of -1 sends the 404 with no body at all.
        server.createContext("/missing", exchange -> exchange.sendResponseHeaders(404, -1));
        server.createContext("/choices", exchange -> {
            // The declared length 2 matches the two bytes of "{}" written below.
            exchange.sendResponseHeaders(300, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/echo", exchange -> {
            byte[] bytes = (exchange.getRequestHeaders().getFirst("X-Token") + "|"
                    + exchange.getRequestHeaders().getFirst("X-Time")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/items";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void getAndPostReachTheServerWithHeadersParamsAndBody() {
        RestResponse<Map> got = RestRequestBuilder.create(base).addHeader("X-Token", "abc").addParam("page", "2").getAs(Map.class);
        assertEquals(200, got.getStatus());
        assertEquals("GET", got.getResponse().get("method"));
        assertEquals("abc", got.getResponse().get("token"));
        // Only the end of the query is checked, so page=2 must come after some earlier parameter.
        assertTrue(got.getResponse().get("query").toString().endsWith("&page=2"));

        RestResponse<Map> posted = RestRequestBuilder.create(base).setBody("{\"qty\":5}").postAs(Map.class);
        assertEquals("POST", posted.getResponse().get("method"));
        assertEquals("{'qty':5}", posted.getResponse().get("body"));
    }

    @Test
    public void nonSuccessStatusReachesTheConverterWithItsCode() {
        // Strips "/items" from base to reach the server root, for the other contexts.
        String root = base.substring(0, base.length() - "/items".length());
        assertEquals(404, RestRequestBuilder.create(root + "/missing").getAs(Map.class).getStatus());
        assertEquals(300, RestRequestBuilder.create(root + "/choices").getAs(Map.class).getStatus());
    }

    /**
     * The class header value "a:b" and the method header value "10:30" each contain colons, to
     * check the header text is split at its first colon only.
     */
    @Api
    @Client(baseUrl = "")
    @Headers(headers = "X-Token:a:b")
    public interface ColonHeaders {
        @HttpRequest(path = "{0}")
        @Headers(headers = "X-Time:10:30")
        String get(String url);
    }

    @Test
    public void headerValuesKeepTheirColons() {
        String root = base.substring(0, base.length() - "/items".length());
        // /echo replies with X-Token, then "|", then X-Time, so "a:b|10:30" shows both headers
        // arrived with their values whole.
        assertEquals("a:b|10:30", RestTemplateBuilder.create().build(ColonHeaders.class).get(root + "/echo"));
    }
}
