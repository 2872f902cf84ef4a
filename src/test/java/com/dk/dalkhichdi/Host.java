package com.dk.dalkhichdi;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import com.dk.stubs.server.BackendServer;
import com.dk.stubs.server.FacebookGraph;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the device would give the app: the REST backend stand-in and the upload store (s3proxy, in its
 * own JVM, objects under target/store/<bucket>/, the seed's media in it) on loopback ports, the settings
 * that point the app at them, Facebook's Graph API (FacebookGraph), and Retrofit's Android platform (callbacks on the main thread), which
 * Retrofit picks by the VM's name. Tests also read the backend through its own API here.
 */
public final class Host {
  private static BackendServer backend;
  private static Process store;

  private Host() {}

  public static synchronized BackendServer start() {
    if (backend == null) {
      System.setProperty("java.vm.name", "Dalvik");
      backend = BackendServer.start(0);
      System.setProperty("dk.base.url", backend.baseUrl());
      try {
        FacebookGraph.install(); // Facebook's SDK calls its Graph API from the start
        startStore();
      } catch (Exception e) {
        throw new IllegalStateException("upload store did not start", e);
      }
    }
    return backend;
  }

  /** The upload store's folder: one subfolder per bucket, one file per object. */
  public static final File STORE = new File("target/store").getAbsoluteFile();

  /** Puts one object into the upload store. */
  private static void putObject(String bucket, String key, byte[] bytes) throws IOException {
    File file = new File(new File(STORE, bucket), key);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), bytes);
  }

  private static void startStore() throws Exception {
    int port;
    try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
      port = s.getLocalPort();
    }
    JsonObject constants = call("GET", "constants", null, null).getAsJsonObject("body").getAsJsonObject("data");
    new File(STORE, constants.get("bucket_name").getAsString()).mkdirs();
    new File(STORE, constants.get("bucket_name_optimized").getAsString()).mkdirs();
    seedMedia(constants.get("bucket_name").getAsString(), constants.get("bucket_name_optimized").getAsString());
    File conf = new File("target/s3proxy/s3proxy.conf");
    Files.writeString(conf.toPath(), "s3proxy.endpoint=http://127.0.0.1:" + port + "\n"
        + "s3proxy.authorization=none\njclouds.provider=filesystem\njclouds.filesystem.basedir=" + STORE + "\n");
    store = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Xmx256m",
        "-jar", "target/s3proxy/s3proxy.jar", "--properties", conf.getPath())
        .redirectErrorStream(true).redirectOutput(new File("target/s3proxy/s3proxy.log")).start();
    Runtime.getRuntime().addShutdownHook(new Thread(store::destroy));
    for (int i = 0; i < 300; i++) {
      try (Socket ignored = new Socket(InetAddress.getLoopbackAddress(), port)) {
        System.setProperty("dk.store.endpoint", "http://127.0.0.1:" + port);
        return;
      } catch (IOException notYet) {
        Thread.sleep(100);
      }
    }
    throw new IOException("s3proxy is not listening on " + port);
  }

  /** The folder the backend serves /media/ from (dk.stub.media). */
  public static final File MEDIA = new File("target/media").getAbsoluteFile();

  /**
   * The seed's sounds and videos where the app fetches them, as a small placeholder file each (an
   * MP3 or MP4 header): served by the backend under /media/, kept in the upload store's bucket under
   * the key of that address, and, for a video, its optimized copy in the download bucket.
   */
  private static void seedMedia(String bucket, String optimized) throws IOException {
    System.setProperty("dk.stub.media", MEDIA.getPath());
    String seed = Files.readString(new File(System.getProperty("dk.stub.seed", "stubs/server/seed.json")).toPath());
    Matcher m = Pattern.compile("\\{server}/media/([\\w.-]+\\.(mp3|mp4))").matcher(seed);
    MEDIA.mkdirs();
    while (m.find()) {
      byte[] placeholder = m.group(2).equals("mp4")
          ? new byte[] {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'}
          : new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0};
      Files.write(new File(MEDIA, m.group(1)).toPath(), placeholder);
      putObject(bucket, "media/" + m.group(1), placeholder);
      if (m.group(2).equals("mp4")) putObject(optimized, "media/" + m.group(1), placeholder);
    }
  }

  /** Runs the main looper until the condition holds, giving the backend real time to answer. */
  public static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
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

  /**
   * What a device gives an app as it starts, which Robolectric leaves out: an ANDROID_ID, and the
   * content providers of the manifest created (FirebaseInitProvider among them; Robolectric creates
   * them only on first use).
   */
  public static void device() {
    Context app = ApplicationProvider.getApplicationContext();
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    try {
      PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
      for (ProviderInfo p : info.providers) {
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(p.authority);
        if (client != null) client.close();
      }
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

}
