/*
 * Stand-in for the outside call-tracking web service the CRM's Live Call and Missed Call reports ask
 * (018 LiveCallTableModel, MissedCallTableModel), which can't be had here: a small HTTP server on loopback
 * that serves the calls the stand-in holds (company.json, held lists "liveCalls" and "calls"), in the
 * JSON the reports parse. The client is pointed at it with -DCallService.URL=http://127.0.0.1:<call.port>.
 * Only the company's own auth code (and for live calls its API user and password, sent as HTTP Basic
 * authentication) is answered, as the branch session holds them; anything else is refused (401).
 */
package com.as.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CallTrackingService
{
  private final MessageStore store;
  private final Map<String, Object> session;
  private HttpServer server;

  /** The calls of the store's held lists, for the company of that branch session (its oldName the auth code). */
  CallTrackingService(MessageStore store, Map<String, Object> session)
  {
    this.store = store;
    this.session = session;
  }

  /** Listens on that address and port; returns the port. */
  int start(String bind, int port) throws IOException
  {
    server = HttpServer.create(new InetSocketAddress(bind, port), 0);
    // live calls: GET with the auth code and Basic authentication
    server.createContext("/api/live_call_v2", exchange -> {
      Map<String, String> query = query(exchange);
      if (!authorised(query) || !String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).equals(basic()))
      {
	reply(exchange, 401, Map.of("type", "error", "message", "not authorised"));
	return;
      }
      List<Object> calls = store.held("liveCalls");
      Map<String, Object> body = new LinkedHashMap<>();
      body.put("type", "success");
      body.put("total_live_calls", calls.size());
      body.put("live_calls", calls);
      reply(exchange, 200, body);
    });
    // the call list: the calls started within start_date..end_date (yyyy-mm-dd) of that call result, at most per_page
    server.createContext("/api/call_list_v2", exchange -> {
      Map<String, String> query = query(exchange);
      if (!authorised(query))
      {
	reply(exchange, 401, Map.of("type", "error", "message", "not authorised"));
	return;
      }
      List<Object> result = new ArrayList<>();
      int limit = query.get("per_page") == null ? Integer.MAX_VALUE : Integer.parseInt(query.get("per_page"));
      for (Object call : store.held("calls"))
      {
	String day = String.valueOf(((Map<?, ?>) call).get("startdatetime")).split(" ")[0];
	if (result.size() < limit
	    && (query.get("start_date") == null || day.compareTo(query.get("start_date")) >= 0)
	    && (query.get("end_date") == null || day.compareTo(query.get("end_date")) <= 0)
	    && (query.get("callresult") == null || query.get("callresult").equals(((Map<?, ?>) call).get("callresult"))))
	{
	  result.add(call);
	}
      }
      Map<String, Object> body = new LinkedHashMap<>();
      body.put("type", "success");
      body.put("total", result.size());
      body.put("result", result);
      reply(exchange, 200, body);
    });
    server.start();
    return server.getAddress().getPort();
  }

  void stop()
  {
    if (server != null)
    {
      server.stop(0);
    }
  }

  private boolean authorised(Map<String, String> query)
  {
    return session.get("oldName") != null && String.valueOf(session.get("oldName")).equals(query.get("authcode"));
  }

  private String basic()
  {
    return "Basic " + Base64.getEncoder().encodeToString((session.get("apiUsername") + ":" + session.get("apiPassword")).getBytes());
  }

  private static Map<String, String> query(HttpExchange exchange)
  {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&"))
    {
      String[] kv = pair.split("=", 2);
      query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
    }
    return query;
  }

  private static void reply(HttpExchange exchange, int status, Object body) throws IOException
  {
    byte[] bytes = DataObjects.MAPPER.writeValueAsBytes(body);
    // each answered request logged as a line, as the stand-in logs its replies
    System.out.println("call-tracking " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status + " " + bytes.length + " bytes");
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody())
    {
      out.write(bytes);
    }
  }
}
