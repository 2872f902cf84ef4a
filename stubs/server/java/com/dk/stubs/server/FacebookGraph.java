// Stand-in for Facebook's Graph API (a sign-in service), answering the SDK's /me requests in tests.
package com.dk.stubs.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Facebook's Graph API (a sign-in service, not rebuilt): https://graph.facebook.com/... is answered here (GET /me for the
 * access tokens registered, with the fields asked for; anything else as Graph refuses it), every
 * other URL goes to the JDK's own handlers. Installed once per JVM; the accounts live in the system
 * properties so every test class loader sees the same ones.
 */
public final class FacebookGraph {
  private static final String KEY = "dk.test.facebookGraphAccounts";

  @SuppressWarnings("unchecked")
  public static synchronized Map<String, Map<String, String>> install() throws IOException {
    Object accounts = System.getProperties().get(KEY);
    if (accounts != null) return (Map<String, Map<String, String>>) accounts;
    Map<String, Map<String, String>> tokens = new ConcurrentHashMap<>();
    URL jdkHttps = new URL("https://localhost/"); // made before the factory: carries the JDK's https handler
    URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
      @Override
      protected URLConnection openConnection(URL u) throws IOException {
        return u.getHost().matches("graph(-video)?\\.facebook\\.com")
            ? new Connection(u, tokens) : new URL(jdkHttps, u.toExternalForm()).openConnection();
      }
    });
    System.getProperties().put(KEY, tokens);
    return tokens;
  }

  private static final class Connection extends HttpURLConnection {
    private final Map<String, Map<String, String>> tokens;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private byte[] answer;

    Connection(URL u, Map<String, Map<String, String>> tokens) {
      super(u);
      this.tokens = tokens;
    }

    private void answer() throws IOException {
      if (answer != null) return;
      Map<String, String> query = new LinkedHashMap<>();
      if (url.getQuery() != null) {
        for (String pair : url.getQuery().split("&")) {
          int eq = pair.indexOf('=');
          if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
      }
      String body;
      Map<String, String> account = tokens.get(String.valueOf(query.get("access_token")));
      if (!"GET".equals(method) || !url.getPath().matches("(/v[0-9.]+)?/me")) {
        responseCode = 400;
        body = "{\"error\":{\"message\":\"Unsupported " + method.toLowerCase() + " request.\",\"type\":\"GraphMethodException\",\"code\":100}}";
      } else if (account == null) {
        responseCode = 400;
        body = "{\"error\":{\"message\":\"Invalid OAuth access token.\",\"type\":\"OAuthException\",\"code\":190}}";
      } else {
        responseCode = 200;
        StringBuilder json = new StringBuilder("{\"id\":\"" + account.get("id") + "\"");
        for (String field : String.valueOf(query.get("fields")).split(",")) {
          if (!field.equals("id") && account.containsKey(field)) {
            json.append(",\"").append(field).append("\":\"").append(account.get(field)).append('"');
          }
        }
        body = json.append('}').toString();
      }
      answer = body.getBytes(StandardCharsets.UTF_8);
    }

    @Override public void connect() {
      connected = true;
    }

    @Override public void disconnect() {
    }

    @Override public boolean usingProxy() {
      return false;
    }

    @Override public OutputStream getOutputStream() {
      return sent;
    }

    @Override public int getResponseCode() throws IOException {
      answer();
      return responseCode;
    }

    @Override public String getContentType() {
      return "application/json; charset=UTF-8";
    }

    @Override public InputStream getInputStream() throws IOException {
      if (getResponseCode() >= 400) throw new IOException("Server returned HTTP response code: " + responseCode + " for URL: " + url);
      return new ByteArrayInputStream(answer);
    }

    @Override public InputStream getErrorStream() {
      return responseCode >= 400 && answer != null ? new ByteArrayInputStream(answer) : null;
    }
  }
}
