package com.dk.dalkhichdi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dk.stubs.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the device would give the app: the REST backend stand-in on a loopback port, the setting that
 * points the app at it, and Retrofit's Android platform (callbacks on the main thread), which
 * Retrofit picks by the VM's name. Tests also read the backend through its own API here.
 */
public final class Host {
  private static BackendServer backend;

  private Host() {}

  public static synchronized BackendServer start() {
    if (backend == null) {
      System.setProperty("java.vm.name", "Dalvik");
      backend = BackendServer.start(0);
      System.setProperty("dk.base.url", backend.baseUrl());
    }
    return backend;
  }

  /** What FirebaseInitProvider does at a device's process start (Robolectric starts no manifest providers). */
  public static void firebase() {
    android.content.Context c = androidx.test.core.app.ApplicationProvider.getApplicationContext();
    if (com.google.firebase.FirebaseApp.getApps(c).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(c);
  }

  /** Runs the main looper until the condition holds, giving the backend real time to answer. */
  public static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      idle();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    idle();
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** One request to the backend: {"status": n, "authorization": token or null, "body": {...}}. */
  public static JsonObject call(String method, String path, String token, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(start().baseUrl() + path).openConnection();
    c.setRequestMethod(method);
    if (token != null) c.setRequestProperty("authorization", token);
    if (json != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(json.getBytes(StandardCharsets.UTF_8));
      }
    }
    JsonObject r = new JsonObject();
    r.addProperty("status", c.getResponseCode());
    r.addProperty("authorization", c.getHeaderField("authorization"));
    InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
    String text = in == null ? "{}" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
    r.add("body", JsonParser.parseString(text.isEmpty() ? "{}" : text));
    return r;
  }

  /** Signs a phone number up through the backend's OTP flow; returns the reply of login/otp. */
  public static JsonObject login(String phone) throws Exception {
    JsonObject signUp = call("POST", "signUp", null, "{\"phone\":\"" + phone + "\"}");
    String userId = signUp.getAsJsonObject("body").getAsJsonObject("user").get("_id").getAsString();
    return call("POST", "login/otp", null,
        "{\"user_id\":\"" + userId + "\",\"otp\":\"" + start().lastOtp(phone) + "\"}");
  }
}
