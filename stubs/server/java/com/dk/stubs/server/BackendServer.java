// Stand-in for the app's REST backend (com.dk.core.network.API), which cannot be had here: an in-memory
// server on the JDK HttpServer and Gson, seeded from stubs/server/seed.json (system property dk.stub.seed).
package com.dk.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Runs an HTTP server on the loopback address that answers JSON under /api/v1/ and returns files,
 * or a 1x1 PNG for unknown image names, under /media/. All state lives in in-memory maps filled by
 * loadSeed from the seed file, with {server} replaced by the server's own root address. Each API
 * request becomes a Req that dispatch routes by "METHOD route" while holding the server's lock;
 * lastOtp, reports and setConstant take the same lock. A handler that throws ApiError produces a
 * {statusCode, message} reply with that status, and any other exception produces a 500. signUp for
 * social accounts and login/otp issue a token in the authorization response header, and auth maps
 * that token back to a user. Video lists are sorted newest first and cut into pages by the limit
 * parameter and by current_page or page.
 */
public class BackendServer {

    private static final String API_PREFIX = "/api/v1/";
    private static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final ExecutorService executor;
    private final String root;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    // store (guarded by this)
    private JsonObject constants = new JsonObject();
    private JsonArray categories = new JsonArray();
    private JsonArray languages = new JsonArray();
    private final List<String> genres = new ArrayList<>();
    private final Map<String, JsonObject> sounds = new LinkedHashMap<>();
    private final Map<String, JsonObject> challenges = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Video> videos = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final List<Notif> notifs = new ArrayList<>();
    private int seq = 1000;

    static final class User {
        String id, name, username, phone, email, dob, pic, bio, profileVideo, instagram, youtube, fbId, googleId;
        String accountType = "dk-account", otp;
        boolean badge;
        long created = System.currentTimeMillis(), updated = created;
        JsonArray interests = new JsonArray(), langs = new JsonArray();
        final Set<String> following = new LinkedHashSet<>(), blocked = new HashSet<>();
    }

    static final class Video {
        String id, owner, caption, audioId, contentUrl, coverUrl, watermarkUrl, challengeId, aspectRatio;
        boolean isPrivate, reported;
        JsonObject category, language;
        List<String> tags = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
        final List<String> reports = new ArrayList<>();
        long created = System.currentTimeMillis();
    }

    static final class Comment {
        String id, videoId, userId, message;
        long created = System.currentTimeMillis();
    }

    static final class Notif {
        String id, to, type, from, contentId, message;
        boolean read;
        long created = System.currentTimeMillis();
    }

    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Req {
        String method, route, token, setToken;
        Map<String, String> q;
        JsonObject body;

        String q(String k) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int qi(String k, int def) {
            try {
                return Integer.parseInt(q.get(k));
            } catch (Exception e) {
                return def;
            }
        }

        String b(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort();
        loadSeed(Paths.get(System.getProperty("dk.stub.seed", "stubs/server/seed.json")));
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub backend", e);
        }
    }

    public String baseUrl() {
        return root + API_PREFIX;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last OTP sent to this phone (with or without country code) or e-mail; null if none. */
    public synchronized String lastOtp(String phoneOrEmail) {
        if (phoneOrEmail == null) return null;
        String v = otps.get(phoneOrEmail);
        if (v != null) return v;
        for (Map.Entry<String, String> e : otps.entrySet())
            if (e.getKey().endsWith(phoneOrEmail) || phoneOrEmail.endsWith(e.getKey())) return e.getValue();
        return null;
    }

    /** The reasons the video was reported with, oldest first (what moderators would review). */
    public synchronized List<String> reports(String contentId) {
        Video v = videos.get(contentId);
        return v == null ? new ArrayList<>() : new ArrayList<>(v.reports);
    }

    /** For tests: sets one value of the constants reply (for example an app version). */
    public synchronized void setConstant(String key, JsonElement value) {
        constants.add(key, value);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{server}", root);
        JsonObject s = JsonParser.parseString(text).getAsJsonObject();
        constants = s.getAsJsonObject("constants");
        categories = s.getAsJsonArray("categories");
        languages = s.getAsJsonArray("languages");
        for (JsonElement g : s.getAsJsonArray("genres")) genres.add(g.getAsString());
        for (JsonElement e : s.getAsJsonArray("sounds")) sounds.put(str(e.getAsJsonObject(), "audio_id"), e.getAsJsonObject());
        for (JsonElement e : s.getAsJsonArray("challenges")) challenges.put(str(e.getAsJsonObject(), "_id"), e.getAsJsonObject());
        for (JsonElement e : s.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "_id");
            u.name = str(o, "name");
            u.username = str(o, "username");
            u.phone = str(o, "phone");
            u.email = str(o, "email");
            u.dob = str(o, "dob");
            u.pic = str(o, "profile_picture");
            u.bio = str(o, "bio");
            u.instagram = str(o, "instagram_profile");
            u.badge = o.has("yellow_badge") && o.get("yellow_badge").getAsBoolean();
            if (o.has("created_at")) u.created = u.updated = parseTime(str(o, "created_at"));
            if (o.has("following")) for (JsonElement f : o.getAsJsonArray("following")) u.following.add(f.getAsString());
            if (o.has("token")) tokens.put(str(o, "token"), u.id);
            users.put(u.id, u);
        }
        for (JsonElement e : s.getAsJsonArray("videos")) {
            JsonObject o = e.getAsJsonObject();
            Video v = new Video();
            v.id = str(o, "content_id");
            v.owner = str(o, "posted_by");
            v.caption = str(o, "caption");
            v.audioId = str(o, "audio_id");
            v.contentUrl = str(o, "content_url");
            v.coverUrl = str(o, "video_cover_url");
            v.watermarkUrl = str(o, "watermark_content_url");
            v.challengeId = str(o, "challange_id");
            v.aspectRatio = str(o, "aspectRatio");
            v.isPrivate = o.has("is_private") && o.get("is_private").getAsBoolean();
            v.category = findById(categories, "category_id", str(o, "category_id"));
            v.language = findById(languages, "language_id", str(o, "language_id"));
            v.tags = tagsOf(v.caption, null);
            if (o.has("created_at")) v.created = parseTime(str(o, "created_at"));
            if (o.has("liked_by")) for (JsonElement l : o.getAsJsonArray("liked_by")) v.likes.add(l.getAsString());
            if (o.has("comments")) for (JsonElement c : o.getAsJsonArray("comments")) {
                Comment cm = new Comment();
                cm.id = nextId("cmt");
                cm.videoId = v.id;
                cm.userId = str(c.getAsJsonObject(), "by");
                cm.message = str(c.getAsJsonObject(), "message");
                cm.created = v.created + 60000L * (v.comments.size() + 1);
                v.comments.add(cm);
            }
            videos.put(v.id, v);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/media/")) {
                serveMedia(ex, path);
                return;
            }
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.q = parseQuery(ex.getRequestURI().getRawQuery());
            r.token = ex.getRequestHeaders().getFirst("authorization");
            String body = readAll(ex.getRequestBody());
            try {
                JsonElement b = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                r.body = b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                throw new ApiError(400, "Malformed JSON body");
            }
            if (!path.startsWith(API_PREFIX)) throw new ApiError(404, "No such endpoint: " + path);
            r.route = URLDecoder.decode(path.substring(API_PREFIX.length()), StandardCharsets.UTF_8);
            JsonObject out;
            synchronized (this) {
                out = dispatch(r);
            }
            if (r.setToken != null) ex.getResponseHeaders().set("authorization", r.setToken);
            send(ex, 200, out);
        } catch (ApiError e) {
            send(ex, e.status, error(e.status, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, error(500, "Internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", status);
        o.addProperty("message", message);
        return o;
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveMedia(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Path local = Paths.get(System.getProperty("dk.stub.media", "stubs/server/media"), name);
        byte[] bytes = null;
        String type = "application/octet-stream";
        if (!name.isEmpty() && !name.contains("..") && Files.isRegularFile(local)) {
            bytes = Files.readAllBytes(local);
            String probed = Files.probeContentType(local);
            if (probed != null) type = probed;
        } else if (name.matches("(?i).*\\.(png|jpe?g|webp|gif)$")) {
            bytes = PNG;
            type = "image/png";
        }
        if (bytes == null) {
            send(ex, 404, error(404, "No such media: " + name));
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, "HEAD".equals(ex.getRequestMethod()) ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!"HEAD".equals(ex.getRequestMethod())) os.write(bytes);
        }
        ex.close();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return bo.toString(StandardCharsets.UTF_8);
    }

    private JsonObject dispatch(Req r) {
        switch (r.method + " " + r.route) {
            case "POST signUp": return signUp(r);
            case "POST login/otp": return verifyOtp(r);
            case "GET auth/user": return withUser("userDetails", userJson(auth(r), null, true));
            case "PUT auth/user/dob": return updateDob(r);
            case "PUT auth/user/profile": return updateProfile(r, false);
            case "PUT auth/user/username": return updateProfile(r, true);
            case "POST auth/user/follow": return follow(r);
            case "DELETE auth/user/follower": return removeFollower(r);
            case "POST auth/user/blockuser": return block(r);
            case "GET auth/user/friends": return friends(r);
            case "GET categories": return data(categories);
            case "GET languages": return data(languages);
            case "GET constants": return data(constants);
            case "GET sounds": return soundsListing(r);
            case "GET sounds/genre": return data(soundsJson(page(soundsWhere(s -> s.get("genre") != null
                    && str(s, "genre").equalsIgnoreCase(nz(r.q("genre")))), r, 10)));
            case "GET sounds/search": return data(soundsJson(page(soundsWhere(s -> matches(nz(r.q("name")),
                    str(s, "audio_title"), str(s, "genre"), String.valueOf(s.get("artists")))), r, 10)));
            case "GET audio/videocontent": return audioVideos(r);
            case "GET videocontent/foryouwithdevice": return forYou(r);
            case "GET videocontent/followingrandom": return followingFeed(r, true);
            case "GET videocontent/following": return followingFeed(r, false);
            case "GET videocontent/discovervideos":
                return data(videosJson(page(searchVideos(r.q("search_key"), userByParam(r)), r, 10), userByParam(r)));
            case "GET videocontent/discovervideos2": { // one hashtag's videos, in the order of its Discover section
                String tag = nz(r.q("search_key")).replaceFirst("^#", "").trim();
                User viewer = userByParam(r);
                return data(videosJson(page(videosWhere(v -> !v.isPrivate && !hidden(viewer, v.owner)
                        && v.tags.stream().anyMatch(t -> t.equalsIgnoreCase(tag))), r, 10), viewer));
            }
            case "GET videocontent/profilevideos":
                return data(videosJson(page(videosWhere(v -> v.owner.equals(r.q("user_id")) && !v.isPrivate), r, 10), null));
            case "GET auth/user/profile/favoritevideostab_data":
                return data(videosJson(page(likedBy(userByParam(r), userByParam(r)), r, 10), userByParam(r)));
            case "GET auth/user/profile/myprivatevideostab_data":
                return data(videosJson(page(videosWhere(v -> v.owner.equals(r.q("user_id")) && v.isPrivate), r, 10), userByParam(r)));
            case "GET videocontent/challangetabvideos":
                return data(videosJson(page(challengeVideos(challenge(r.q("challange_id"))), r, 10), userByParam(r)));
            case "GET auth/user/profile/postedvideostab":
            case "GET auth/user/profile/postedvideostaboth": return profileTab(r, "videos_posted");
            case "GET auth/user/profile/favoritevideostab": return profileTab(r, "videos_liked");
            case "GET auth/user/profile/myprivatevideostab": return profileTab(r, "videos_private");
            case "GET auth/user/profile/postedvideoschallange": return challengeData(r);
            case "GET auth/user/profile/challangerankings":
            case "GET auth/user/profile/challangerankings_oth": return rankings(r);
            case "GET videocontent/id": return data(videoJson(visibleVideo(r), optUser(r)));
            case "GET videowatermark": return watermark(r);
            case "POST videocontent": return postVideo(r);
            case "POST videocontent/like": return like(r);
            case "GET videocontent/comments": return comments(r);
            case "POST videocontent/comment": return postComment(r);
            case "PUT videocontent/report": return report(r);
            case "GET videocontent/deleteVideo": return deleteVideo(r);
            case "GET hashtags/videos": return hashtagSections();
            case "GET hashtags/keyword": return hashtagKeyword(r);
            case "GET search":
            case "GET searchwithuserid": return search(r);
            case "GET usersearch": return userSearch(r.q("search_key"), userByParam(r), false);
            case "GET usersearchbyid": return userSearch(r.q("user_id"), null, true);
            case "GET auth/user/notifications": return notifications(r);
            case "GET auth/user/notifications/count": return notificationCount(r);
            default: throw new ApiError(404, "No such endpoint: " + r.method + " " + r.route);
        }
    }

    // ---------------------------------------------------------------- auth and users

    private User auth(Req r) {
        String id = r.token == null ? null : tokens.get(r.token.trim());
        User u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(401, "Invalid or expired token, please log in again");
        return u;
    }

    private User optUser(Req r) {
        String id = r.token == null ? null : tokens.get(r.token.trim());
        return id == null ? null : users.get(id);
    }

    /** The viewer named by the user_id query parameter, else by the token. */
    private User userByParam(Req r) {
        User u = r.q("user_id") == null ? null : users.get(r.q("user_id"));
        return u != null ? u : optUser(r);
    }

    private User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(404, "User not found");
        return u;
    }

    private String newToken(User u) {
        String t = "dk." + UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private JsonObject signUp(Req r) {
        String phone = r.b("phone"), email = r.b("email"), google = r.b("google_id"), fb = r.b("fb_id");
        boolean social = google != null || fb != null;
        User u = null;
        for (User x : users.values()) {
            if (social ? (google != null && google.equals(x.googleId)) || (fb != null && fb.equals(x.fbId))
                    || (email != null && email.equalsIgnoreCase(x.email))
                    : phone != null ? phone.equals(x.phone) : email != null && email.equalsIgnoreCase(x.email)) {
                u = x;
                break;
            }
        }
        if (u == null) {
            if (!social && phone == null && email == null) throw new ApiError(400, "Phone number or e-mail is required");
            if (!social && phone != null && !phone.matches("\\+?\\d{6,15}")) throw new ApiError(400, "Invalid phone number");
            if (!social && phone == null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Invalid e-mail");
            u = new User();
            u.id = nextId("u");
            u.phone = phone;
            u.email = email;
            u.name = r.b("name") == null ? null : r.b("name").trim();
            u.pic = r.b("profile_picture");
            u.accountType = social ? "social-account" : "dk-account";
            u.username = r.b("username");
            if (r.body.get("content_interests") instanceof JsonArray) u.interests = r.body.getAsJsonArray("content_interests");
            if (r.body.get("content_languages") instanceof JsonArray) u.langs = r.body.getAsJsonArray("content_languages");
            users.put(u.id, u);
        }
        if (social) {
            if (google != null) u.googleId = google;
            if (fb != null) u.fbId = fb;
            r.setToken = newToken(u);
            return withUser("user", userJson(u, null, true), "Logged in");
        }
        u.otp = String.format("%04d", random.nextInt(10000));
        String to = phone != null ? phone : email;
        otps.put(to, u.otp);
        System.out.println("[stub SMS gateway] to " + to + ": your DalKhichdi verification code is " + u.otp);
        return withUser("user", userJson(u, null, true), "OTP sent to " + to);
    }

    private JsonObject verifyOtp(Req r) {
        User u = users.get(nz(r.b("user_id")));
        if (u == null) throw new ApiError(404, "User not found");
        if (u.otp == null || !u.otp.equals(nz(r.b("otp")).trim())) throw new ApiError(400, "Invalid OTP");
        u.otp = null;
        r.setToken = newToken(u);
        return withUser("user", userJson(u, null, true), "Logged in");
    }

    private JsonObject updateDob(Req r) {
        User u = auth(r);
        String dob = r.b("dob");
        if (dob == null || !dob.matches("\\d{4}-\\d{2}-\\d{2}")) throw new ApiError(400, "Date of birth must be yyyy-MM-dd");
        u.dob = dob;
        u.updated = System.currentTimeMillis();
        return withUser("userDetails", userJson(u, null, true), "Date of birth updated");
    }

    private JsonObject updateProfile(Req r, boolean usernameOnly) {
        User u = auth(r);
        String username = r.b("username");
        if (usernameOnly && username == null) throw new ApiError(400, "Username is required");
        if (username != null) {
            username = username.trim();
            if (!username.matches("[A-Za-z0-9._]{3,30}"))
                throw new ApiError(400, "Username must be 3-30 letters, digits, dots or underscores");
            for (User x : users.values())
                if (x != u && username.equalsIgnoreCase(x.username)) throw new ApiError(409, "Username is already taken");
            u.username = username;
        }
        if (!usernameOnly) {
            if (r.b("name") != null) {
                if (r.b("name").trim().isEmpty()) throw new ApiError(400, "Name cannot be empty");
                u.name = r.b("name").trim();
            }
            if (r.b("bio") != null) u.bio = r.b("bio");
            if (r.b("profile_picture") != null) u.pic = r.b("profile_picture");
            if (r.b("profile_video") != null) u.profileVideo = r.b("profile_video");
            if (r.b("instagram_profile") != null) u.instagram = r.b("instagram_profile");
        }
        u.updated = System.currentTimeMillis();
        return message(usernameOnly ? "Username updated" : "Profile updated");
    }

    /** How a user is named in messages: the username, else the name (a new account has neither). */
    private static String shown(User u) {
        return u.username != null ? u.username : u.name != null && !u.name.isEmpty() ? u.name : "A new user";
    }

    private JsonObject follow(Req r) {
        User me = auth(r);
        User target = user(r.b("user_id"));
        if (target == me) throw new ApiError(400, "You cannot follow yourself");
        boolean unfollow = r.body.has("unfollow") && r.body.get("unfollow").getAsBoolean();
        if (unfollow) {
            me.following.remove(target.id);
            return message("Unfollowed " + shown(target));
        }
        if (target.blocked.contains(me.id) || me.blocked.contains(target.id)) throw new ApiError(403, "This user is blocked");
        if (me.following.add(target.id)) notify(target.id, "follow-push", me.id, null, shown(me) + " started following you");
        return message("Following " + shown(target));
    }

    private JsonObject removeFollower(Req r) {
        User me = auth(r);
        User follower = user(r.b("user_id"));
        follower.following.remove(me.id);
        return message("Follower removed");
    }

    private JsonObject block(Req r) {
        User me = auth(r);
        User target = user(r.b("user_id"));
        if (target == me) throw new ApiError(400, "You cannot block yourself");
        me.blocked.add(target.id);
        me.following.remove(target.id);
        target.following.remove(me.id);
        return message(shown(target) + " blocked");
    }

    private boolean hidden(User viewer, String ownerId) {
        if (viewer == null) return false;
        User o = users.get(ownerId);
        return viewer.blocked.contains(ownerId) || (o != null && o.blocked.contains(viewer.id));
    }

    private JsonObject friends(Req r) {
        User viewer = optUser(r);
        User target = r.q("user_id") != null ? user(r.q("user_id")) : viewer;
        if (target == null) throw new ApiError(401, "Invalid or expired token, please log in again");
        boolean followers = !"followings".equals(r.q("tab_clicked"));
        List<User> list = followers
                ? users.values().stream().filter(x -> x.following.contains(target.id)).collect(Collectors.toList())
                : target.following.stream().map(users::get).filter(x -> x != null).collect(Collectors.toList());
        JsonArray arr = new JsonArray();
        for (User x : page(list, r, 20)) arr.add(postedBy(x, viewer));
        JsonObject details = new JsonObject();
        details.add(followers ? "followers" : "followings", arr);
        JsonObject o = new JsonObject();
        o.add("userDetails", details);
        return o;
    }

    // ---------------------------------------------------------------- videos

    private Video video(String id) {
        Video v = id == null ? null : videos.get(id);
        if (v == null) throw new ApiError(404, "Video not found");
        return v;
    }

    private List<Video> videosWhere(Predicate<Video> p) {
        return videos.values().stream().filter(p)
                .sorted(Comparator.comparingLong((Video v) -> v.created).reversed()).collect(Collectors.toList());
    }

    private List<Video> likedBy(User liker, User viewer) {
        if (liker == null) return new ArrayList<>();
        return videosWhere(v -> v.likes.contains(liker.id) && !hidden(viewer, v.owner)
                && (!v.isPrivate || (v.owner.equals(liker.id) && viewer == liker)));
    }

    private JsonObject forYou(Req r) {
        User viewer = userByParam(r);
        return data(videosJson(page(videosWhere(v -> !v.isPrivate && !hidden(viewer, v.owner)), r, 10), viewer));
    }

    private JsonObject followingFeed(Req r, boolean paged) {
        User viewer = userByParam(r);
        List<Video> list = viewer == null ? new ArrayList<>()
                : videosWhere(v -> !v.isPrivate && viewer.following.contains(v.owner) && !hidden(viewer, v.owner));
        List<Video> pageList = page(list, r, 10);
        JsonObject o = data(videosJson(pageList, viewer));
        if (!paged || list.isEmpty()) o.add("trending_creators", trendingCreators(viewer));
        return o;
    }

    private JsonArray trendingCreators(User viewer) {
        JsonArray arr = new JsonArray();
        users.values().stream()
                .filter(u -> viewer == null || (u != viewer && !viewer.following.contains(u.id) && !hidden(viewer, u.id)))
                .filter(u -> publicVideosOf(u).size() > 0)
                .sorted(Comparator.comparingInt(this::totalLikes).reversed())
                .limit(10)
                .forEach(u -> {
                    JsonObject p = postedBy(u, viewer);
                    p.add("videos_posted", videosJson(publicVideosOf(u).stream().limit(3).collect(Collectors.toList()), viewer));
                    arr.add(p);
                });
        return arr;
    }

    private List<Video> publicVideosOf(User u) {
        return videosWhere(v -> v.owner.equals(u.id) && !v.isPrivate);
    }

    private int totalLikes(User u) {
        return videos.values().stream().filter(v -> v.owner.equals(u.id)).mapToInt(v -> v.likes.size()).sum();
    }

    private List<Video> searchVideos(String key, User viewer) {
        String k = key == null ? "" : key.replaceFirst("^#", "").trim().toLowerCase(Locale.ROOT);
        return videosWhere(v -> !v.isPrivate && !hidden(viewer, v.owner) && (k.isEmpty()
                || v.tags.stream().anyMatch(t -> t.toLowerCase(Locale.ROOT).contains(k))
                || nz(v.caption).toLowerCase(Locale.ROOT).contains(k)));
    }

    private JsonObject profileTab(Req r, String key) {
        User viewer = optUser(r);
        if (key.equals("videos_private") && viewer == null) auth(r);
        User target = r.q("user_id") != null ? user(r.q("user_id")) : viewer;
        if (target == null) throw new ApiError(401, "Invalid or expired token, please log in again");
        if (key.equals("videos_private") && target != viewer) target = viewer;
        final User t = target;
        List<Video> list;
        if (key.equals("videos_posted")) list = videosWhere(v -> v.owner.equals(t.id) && !v.isPrivate);
        else if (key.equals("videos_liked")) list = likedBy(t, viewer);
        else list = videosWhere(v -> v.owner.equals(t.id) && v.isPrivate);
        JsonObject u = userJson(t, viewer, t == viewer);
        u.add(key, videosJson(page(list, r, 10), viewer));
        return withUser("userDetails", u);
    }

    private JsonObject postVideo(Req r) {
        User me = auth(r);
        String url = r.b("content_url");
        if (url == null || url.isBlank()) throw new ApiError(400, "content_url is required");
        Video v = new Video();
        v.id = nextId("vid");
        v.owner = me.id;
        v.caption = r.b("caption") == null ? "" : r.b("caption").trim();
        v.contentUrl = url;
        v.coverUrl = r.b("video_cover_url");
        v.isPrivate = r.body.has("is_private") && r.body.get("is_private").getAsBoolean();
        if (r.body.get("category") instanceof JsonObject) v.category = r.body.getAsJsonObject("category");
        if (r.body.get("language") instanceof JsonObject) v.language = r.body.getAsJsonObject("language");
        List<String> used = new ArrayList<>();
        if (r.body.get("hash_tags_used") instanceof JsonArray)
            for (JsonElement e : r.body.getAsJsonArray("hash_tags_used")) used.add(e.getAsString());
        v.tags = tagsOf(v.caption, used);
        String ch = r.b("challange_id");
        if (ch != null && !ch.isEmpty()) {
            challenge(ch);
            v.challengeId = ch;
        }
        String audio = r.b("audio");
        if (audio != null && sounds.containsKey(audio)) v.audioId = audio;
        else if (r.b("audio_url") != null) {
            JsonObject s = new JsonObject();
            s.addProperty("_id", nextId("snd"));
            s.addProperty("audio_id", str(s, "_id"));
            s.addProperty("audio_title", r.b("audio_title") != null ? r.b("audio_title") : "Original sound - " + shown(me));
            s.addProperty("audio_url", r.b("audio_url"));
            s.addProperty("audio_logo", me.pic);
            s.addProperty("genre", "Original");
            s.addProperty("category", "Original");
            JsonArray artists = new JsonArray();
            artists.add(shown(me));
            s.add("artists", artists);
            sounds.put(str(s, "audio_id"), s);
            v.audioId = str(s, "audio_id");
        }
        videos.put(v.id, v);
        optimize(url);
        return message("Video posted successfully");
    }

    /**
     * The real backend's media processing leaves an optimized copy of a posted video in
     * bucket_name_optimized under the same key, where the app fetches it for share, download and
     * duet; here a plain copy of the uploaded object (an S3 copy request to the upload store,
     * dk.store.endpoint) stands in for the optimizing. videowatermark answers with the content_url,
     * whose key is the copy's.
     */
    private void optimize(String url) {
        String store = System.getProperty("dk.store.endpoint"), bucket = str(constants, "bucket_name");
        String inBucket = store + "/" + bucket + "/";
        if (store == null || !url.startsWith(inBucket)) return;
        String key = url.substring(inBucket.length());
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(store + "/" + str(constants, "bucket_name_optimized") + "/" + key).openConnection();
            c.setRequestMethod("PUT");
            c.setRequestProperty("x-amz-copy-source", "/" + bucket + "/" + key);
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(0);
            if (c.getResponseCode() != 200) System.err.println("[stub backend] no optimized copy of " + key + ": HTTP " + c.getResponseCode());
        } catch (IOException e) {
            System.err.println("[stub backend] no optimized copy of " + key + ": " + e);
        }
    }

    private List<String> tagsOf(String caption, List<String> extra) {
        LinkedHashMap<String, String> tags = new LinkedHashMap<>();
        Matcher m = HASHTAG.matcher(nz(caption));
        while (m.find()) tags.putIfAbsent(m.group(1).toLowerCase(Locale.ROOT), m.group(1));
        if (extra != null) for (String t : extra) {
            String c = t.replaceFirst("^#", "").trim();
            if (!c.isEmpty()) tags.putIfAbsent(c.toLowerCase(Locale.ROOT), c);
        }
        return new ArrayList<>(tags.values());
    }

    private JsonObject like(Req r) {
        User me = auth(r);
        Video v = video(r.b("content_id"));
        boolean like = r.body.has("like") && r.body.get("like").getAsBoolean();
        if (like) {
            if (v.likes.add(me.id) && !v.owner.equals(me.id))
                notify(v.owner, "like-push", me.id, v.id, shown(me) + " liked your video");
        } else v.likes.remove(me.id);
        return message(like ? "Video liked" : "Video unliked");
    }

    private JsonObject comments(Req r) {
        Video v = video(r.q("video_content_id"));
        List<Comment> list = new ArrayList<>(v.comments);
        list.sort(Comparator.comparingLong((Comment c) -> c.created).reversed());
        JsonArray arr = new JsonArray();
        for (Comment c : page(list, r, 10)) {
            JsonObject o = commentJson(c);
            User by = users.get(c.userId);
            if (by != null) o.add("commented_by", postedBy(by, null));
            arr.add(o);
        }
        return data(arr);
    }

    private JsonObject postComment(Req r) {
        User me = auth(r);
        Video v = video(r.b("video_content_id"));
        String text = r.b("comment_message");
        if (text == null || text.trim().isEmpty()) throw new ApiError(400, "Comment cannot be empty");
        Comment c = new Comment();
        c.id = nextId("cmt");
        c.videoId = v.id;
        c.userId = me.id;
        c.message = text.trim();
        v.comments.add(c);
        if (!v.owner.equals(me.id)) notify(v.owner, "comment-push", me.id, v.id, shown(me) + " commented: " + c.message);
        JsonObject o = commentJson(c);
        o.addProperty("commented_by", me.id);
        o.addProperty("no_of_comments", v.comments.size());
        return data(o);
    }

    private JsonObject commentJson(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", c.id);
        o.addProperty("comment_id", c.id);
        o.addProperty("video_content_id", c.videoId);
        o.addProperty("comment_message", c.message);
        o.addProperty("is_active", true);
        o.add("replies", new JsonArray());
        o.addProperty("created_at", time(c.created));
        o.addProperty("updated_at", time(c.created));
        o.addProperty("__v", 0);
        return o;
    }

    private JsonObject report(Req r) {
        auth(r);
        Video v = video(r.b("content_id"));
        String reason = r.b("report_reason");
        if (reason == null || reason.isBlank()) throw new ApiError(400, "A report reason is required");
        v.reported = true;
        v.reports.add(reason);
        return message("Thanks, the video has been reported");
    }

    private JsonObject deleteVideo(Req r) {
        User me = auth(r);
        Video v = video(r.q("content_id"));
        if (!v.owner.equals(me.id)) throw new ApiError(403, "You can only delete your own videos");
        videos.remove(v.id);
        notifs.removeIf(n -> v.id.equals(n.contentId));
        return message("Video deleted successfully");
    }

    private Video visibleVideo(Req r) {
        Video v = video(r.q("content_id"));
        User viewer = optUser(r);
        if (v.isPrivate && (viewer == null || !v.owner.equals(viewer.id))) throw new ApiError(403, "This video is private");
        if (hidden(viewer, v.owner)) throw new ApiError(403, "This user is blocked");
        return v;
    }

    private JsonObject watermark(Req r) {
        Video v = visibleVideo(r);
        JsonObject d = new JsonObject();
        d.addProperty("watermark_content_url", v.watermarkUrl != null ? v.watermarkUrl : v.contentUrl);
        return data(d);
    }

    // ---------------------------------------------------------------- hashtags, search, sounds

    private Map<String, List<Video>> hashtagIndex() {
        Map<String, List<Video>> idx = new LinkedHashMap<>();
        Map<String, String> display = new HashMap<>();
        for (Video v : videosWhere(v -> !v.isPrivate))
            for (String t : v.tags) {
                String k = t.toLowerCase(Locale.ROOT);
                display.putIfAbsent(k, t);
                idx.computeIfAbsent(display.get(k), x -> new ArrayList<>()).add(v);
            }
        return idx;
    }

    private JsonObject hashtagSections() {
        JsonArray arr = new JsonArray();
        hashtagIndex().entrySet().stream()
                .sorted((a, b) -> b.getValue().size() - a.getValue().size())
                .limit(10)
                .forEach(e -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", "tag_" + e.getKey().toLowerCase(Locale.ROOT));
                    o.addProperty("hash_tag", e.getKey());
                    o.addProperty("no_of_times_used", e.getValue().size());
                    JsonArray vids = new JsonArray();
                    for (Video v : e.getValue()) {
                        JsonObject x = new JsonObject();
                        x.addProperty("_id", v.id);
                        x.addProperty("hashTag", e.getKey());
                        x.addProperty("video_id", v.id);
                        x.addProperty("video_cover", v.coverUrl);
                        x.addProperty("video_url", v.contentUrl);
                        vids.add(x);
                    }
                    o.add("used_in_video_contents", vids);
                    o.addProperty("__v", 0);
                    arr.add(o);
                });
        return data(arr);
    }

    private JsonObject hashtagKeyword(Req r) {
        String k = nz(r.q("keyword")).replaceFirst("^#", "").toLowerCase(Locale.ROOT);
        JsonArray arr = new JsonArray();
        hashtagIndex().entrySet().stream()
                .filter(e -> e.getKey().toLowerCase(Locale.ROOT).startsWith(k))
                .sorted((a, b) -> b.getValue().size() - a.getValue().size())
                .limit(20)
                .forEach(e -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("hash_tag", e.getKey());
                    o.addProperty("no_of_times_used", e.getValue().size());
                    arr.add(o);
                });
        return data(arr);
    }

    private JsonObject search(Req r) {
        User viewer = userByParam(r);
        String key = nz(r.q("search_key")).trim();
        String model = r.q("search_in_model") == null ? "VideoContent" : r.q("search_in_model");
        JsonArray arr;
        if (model.equals("User")) {
            List<User> list = users.values().stream()
                    .filter(u -> u != viewer && !hidden(viewer, u.id) && matches(key, u.username, u.name))
                    .collect(Collectors.toList());
            arr = new JsonArray();
            for (User u : page(list, r, 20)) arr.add(postedBy(u, viewer));
        } else if (model.equals("AudioTrack")) {
            arr = soundsJson(page(soundsWhere(s -> matches(key, str(s, "audio_title"), str(s, "genre"),
                    String.valueOf(s.get("artists")))), r, 20));
        } else {
            arr = videosJson(page(searchVideos(key, viewer), r, 20), viewer);
        }
        return data(arr);
    }

    private JsonObject userSearch(String key, User viewer, boolean byId) {
        JsonArray arr = new JsonArray();
        if (key == null) return data(arr);
        List<User> exact = users.values().stream()
                .filter(u -> key.equals(u.id) || key.equalsIgnoreCase(u.username)).collect(Collectors.toList());
        List<User> list = byId || !exact.isEmpty() ? exact
                : users.values().stream().filter(u -> matches(key, u.username, u.name)).collect(Collectors.toList());
        for (User u : list) arr.add(postedBy(u, viewer));
        return data(arr);
    }

    private static boolean matches(String key, String... fields) {
        String k = key.toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return true;
        for (String f : fields) if (f != null && f.toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    private List<JsonObject> soundsWhere(Predicate<JsonObject> p) {
        return sounds.values().stream().filter(p).collect(Collectors.toList());
    }

    private JsonArray soundsJson(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject s : list) arr.add(s.deepCopy());
        return arr;
    }

    private JsonObject soundsListing(Req r) {
        String genre = r.q("genre");
        if (genre != null)
            return data(soundsJson(page(soundsWhere(s -> genre.equalsIgnoreCase(str(s, "genre"))), r, 10)));
        List<JsonObject> out = new ArrayList<>();
        List<String> order = new ArrayList<>(genres);
        for (JsonObject s : sounds.values()) if (!order.contains(str(s, "genre"))) order.add(str(s, "genre"));
        for (String g : order) out.addAll(page(soundsWhere(s -> g != null && g.equals(str(s, "genre"))), r, 10));
        return data(soundsJson(out));
    }

    private JsonObject audioVideos(Req r) {
        JsonObject s = sounds.get(nz(r.q("audio_id")));
        if (s == null) throw new ApiError(404, "Sound not found");
        List<Video> list = videosWhere(v -> s.get("audio_id").getAsString().equals(v.audioId) && !v.isPrivate);
        List<Video> oldest = new ArrayList<>(list);
        oldest.sort(Comparator.comparingLong(v -> v.created));
        User first = oldest.isEmpty() ? null : users.get(oldest.get(0).owner);
        JsonObject details = new JsonObject();
        details.addProperty("audio_id", str(s, "audio_id"));
        details.addProperty("audio_logo", str(s, "audio_logo"));
        details.addProperty("audio_title", str(s, "audio_title"));
        details.addProperty("audio_url", str(s, "audio_url"));
        if (first != null) details.addProperty("first_posted_by", shown(first));
        JsonObject d = new JsonObject();
        d.add("audio_details", details);
        if (first != null) {
            JsonObject by = new JsonObject();
            by.addProperty("_id", first.id);
            by.addProperty("user_id", first.id);
            by.addProperty("name", first.name);
            by.addProperty("username", first.username);
            by.addProperty("profile_picture", first.pic);
            d.add("original_used_by", by);
        }
        d.add("videos", videosJson(page(list, r, 10), optUser(r)));
        return data(d);
    }

    // ---------------------------------------------------------------- challenges

    private JsonObject challenge(String id) {
        JsonObject c = id == null ? null : challenges.get(id);
        if (c == null) throw new ApiError(404, "Challenge not found");
        return c;
    }

    private List<Video> challengeVideos(JsonObject c) {
        String id = str(c, "_id"), tag = nz(str(c, "Hashtag")).replaceFirst("^#", "");
        return videosWhere(v -> !v.isPrivate && (id.equals(v.challengeId)
                || (!tag.isEmpty() && v.tags.stream().anyMatch(t -> t.equalsIgnoreCase(tag)))));
    }

    private JsonObject challengeData(Req r) {
        User me = optUser(r);
        if (me == null && r.token != null && !r.token.isBlank()) auth(r);
        JsonObject c = challenge(r.q("challange_id"));
        List<Video> list = challengeVideos(c);
        JsonObject d = c.deepCopy();
        d.addProperty("allow_user_participate", me != null);
        d.addProperty("errormsg", me != null ? "" : "Please log in to take part in the challenge");
        JsonArray arr = new JsonArray();
        for (Video v : page(list, r, 10)) {
            JsonObject o = videoJson(v, me);
            o.addProperty("is_challange", "Y");
            o.addProperty("is_reported", v.reported);
            o.addProperty("is_deleted", false);
            o.addProperty("is_rejected", false);
            o.addProperty("is_checked", true);
            o.addProperty("is_hls_true", false);
            o.addProperty("verified_content", 1);
            if (v.watermarkUrl != null) o.addProperty("watermark_content_url", v.watermarkUrl);
            arr.add(o);
        }
        d.add("videos_posted", arr);
        JsonObject o = new JsonObject();
        o.addProperty("totalVideosPosted", list.size());
        o.add("userDetails", d);
        o.addProperty("message", "Challenge details");
        return o;
    }

    private JsonObject rankings(Req r) {
        User me = optUser(r);
        JsonObject c = challenge(r.q("challange_id"));
        List<Video> list = challengeVideos(c);
        Map<String, Integer> points = new LinkedHashMap<>();
        Map<String, Video> best = new HashMap<>();
        for (Video v : list) {
            points.merge(v.owner, v.likes.size(), Integer::sum);
            Video b = best.get(v.owner);
            if (b == null || v.likes.size() > b.likes.size()) best.put(v.owner, v);
        }
        List<String> ranked = new ArrayList<>(points.keySet());
        ranked.sort((a, b) -> points.get(b) - points.get(a));
        JsonObject chJson = c.deepCopy();
        chJson.addProperty("total_videos_posted", list.size());
        List<JsonObject> entries = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            User u = users.get(ranked.get(i));
            if (u == null) continue;
            JsonObject e = new JsonObject();
            e.addProperty("_id", "rank_" + str(c, "_id") + "_" + u.id);
            e.addProperty("point", points.get(u.id));
            e.addProperty("rankData", i + 1);
            JsonObject uj = postedBy(u, me);
            uj.addProperty("followers_count", followersCount(u));
            uj.addProperty("following_count", u.following.size());
            uj.addProperty("total_likes", totalLikes(u));
            e.add("user_id", uj);
            e.add("content_id", videoJson(best.get(u.id), me));
            e.add("challange_id", chJson);
            entries.add(e);
        }
        JsonArray arr = new JsonArray(), mine = new JsonArray();
        for (JsonObject e : page(entries, r, 10)) arr.add(e);
        if (me != null) for (JsonObject e : entries)
            if (me.id.equals(str(e.getAsJsonObject("user_id"), "_id"))) mine.add(e);
        JsonObject o = new JsonObject();
        o.add("userDetails", arr);
        o.add("currentUserData", mine);
        o.addProperty("totalVideosPosted", list.size());
        o.addProperty("message", "Challenge rankings");
        return o;
    }

    // ---------------------------------------------------------------- notifications

    private void notify(String to, String type, String from, String contentId, String message) {
        Notif n = new Notif();
        n.id = nextId("ntf");
        n.to = to;
        n.type = type;
        n.from = from;
        n.contentId = contentId;
        n.message = message;
        notifs.add(n);
    }

    private List<Notif> notifsOf(User u) {
        List<Notif> list = notifs.stream().filter(n -> n.to.equals(u.id) && !hidden(u, n.from)).collect(Collectors.toList());
        list.sort(Comparator.comparingLong((Notif n) -> n.created).reversed());
        return list;
    }

    private JsonObject notifications(Req r) {
        User me = auth(r);
        JsonArray arr = new JsonArray();
        for (Notif n : page(notifsOf(me), r, 10)) {
            arr.add(notifJson(n));
            n.read = true;
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "Notifications");
        o.addProperty("count", notifsOf(me).stream().filter(n -> !n.read).count());
        o.add("notificationDetails", arr);
        return o;
    }

    private JsonObject notificationCount(Req r) {
        User me = auth(r);
        JsonObject o = new JsonObject();
        o.addProperty("message", "Unread notifications");
        o.addProperty("count", notifsOf(me).stream().filter(n -> !n.read).count());
        return o;
    }

    private JsonObject notifJson(Notif n) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", n.id);
        o.addProperty("notification_id", n.id);
        o.addProperty("user_id", n.to);
        if (n.contentId != null) o.addProperty("content_id", n.contentId);
        o.addProperty("push_type", n.type);
        o.addProperty("message", n.message);
        o.addProperty("is_read", n.read);
        o.addProperty("is_active", true);
        o.addProperty("is_deleted", false);
        o.addProperty("created_at", time(n.created));
        o.addProperty("updated_at", time(n.created));
        o.addProperty("__v", 0);
        User from = users.get(n.from);
        if (from != null) {
            JsonObject by = new JsonObject();
            by.addProperty("_id", from.id);
            by.addProperty("name", from.name);
            by.addProperty("username", from.username);
            by.addProperty("profile_picture", from.pic);
            o.add(n.type.equals("like-push") ? "liked_by" : n.type.equals("comment-push") ? "commented_by" : "followed_by", by);
        }
        return o;
    }

    // ---------------------------------------------------------------- JSON shapes

    private int followersCount(User u) {
        return (int) users.values().stream().filter(x -> x.following.contains(u.id)).count();
    }

    /** A User (PojoSignup.user / userDetails); private fields only for the user themself. */
    private JsonObject userJson(User u, User viewer, boolean self) {
        JsonObject o = postedBy(u, viewer);
        o.addProperty("bio", u.bio);
        o.addProperty("dob", u.dob);
        o.addProperty("profile_video", u.profileVideo);
        o.addProperty("instagram_profile", u.instagram);
        o.addProperty("youtube_channel", u.youtube);
        o.addProperty("account_type", u.accountType);
        o.addProperty("role", "user");
        JsonArray roles = new JsonArray();
        roles.add("user");
        o.add("roles", roles);
        o.addProperty("followers_count", followersCount(u));
        o.addProperty("following_count", u.following.size());
        o.addProperty("total_likes", totalLikes(u));
        o.add("content_interests", u.interests.deepCopy());
        o.add("content_languages", u.langs.deepCopy());
        o.addProperty("created_at", time(u.created));
        o.addProperty("updated_at", time(u.updated));
        o.addProperty("__v", 0);
        if (self) {
            o.addProperty("phone", u.phone);
            // an account without an e-mail answers "" (the OTP screen reads email.isEmpty())
            o.addProperty("email", u.email == null ? "" : u.email);
            o.addProperty("fb_id", u.fbId);
            o.addProperty("google_id", u.googleId);
        }
        return o;
    }

    /** A PostedBy: the short user shape inside videos, lists and search results. */
    private JsonObject postedBy(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("user_id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("username", u.username);
        o.addProperty("profile_picture", u.pic);
        o.addProperty("yellow_badge", u.badge);
        o.addProperty("is_followed", viewer != null && viewer.following.contains(u.id));
        o.addProperty("total_videos_posted", (int) videos.values().stream().filter(v -> v.owner.equals(u.id) && !v.isPrivate).count());
        return o;
    }

    private JsonArray videosJson(List<Video> list, User viewer) {
        JsonArray arr = new JsonArray();
        for (Video v : list) arr.add(videoJson(v, viewer));
        return arr;
    }

    /** A DataVideos. It carries no top-level user_id or audio_id, which search callers use to tell kinds apart. */
    private JsonObject videoJson(Video v, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", v.id);
        o.addProperty("content_id", v.id);
        o.addProperty("caption", v.caption);
        o.addProperty("content_url", v.contentUrl);
        o.addProperty("dash_content_url", v.contentUrl); // one rendition: the optimised copy is the upload
        o.addProperty("video_cover_url", v.coverUrl);
        if (v.aspectRatio != null) o.addProperty("aspectRatio", v.aspectRatio);
        JsonArray tags = new JsonArray();
        v.tags.forEach(tags::add);
        o.add("hash_tags_used", tags);
        o.addProperty("no_of_likes", v.likes.size());
        o.addProperty("no_of_comments", v.comments.size());
        o.addProperty("is_liked", viewer != null && v.likes.contains(viewer.id));
        o.addProperty("is_active", true);
        o.addProperty("is_private", v.isPrivate);
        o.addProperty("status", 1);
        if (v.challengeId != null) o.addProperty("challange_id", v.challengeId);
        if (v.category != null) o.add("category", v.category.deepCopy());
        if (v.language != null) o.add("language", v.language.deepCopy());
        JsonObject s = v.audioId == null ? null : sounds.get(v.audioId);
        if (s != null) o.add("audio", s.deepCopy());
        User owner = users.get(v.owner);
        if (owner != null) o.add("posted_by", postedBy(owner, viewer));
        o.addProperty("created_at", time(v.created));
        o.addProperty("updated_at", time(v.created));
        o.addProperty("__v", 0);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static <T> List<T> page(List<T> all, Req r, int defLimit) {
        int limit = Math.max(1, r.qi("limit", defLimit));
        int pageNo = Math.max(1, r.qi("current_page", r.qi("page", 1)));
        long from = (long) (pageNo - 1) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + limit)));
    }

    private static JsonObject data(JsonElement d) {
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }

    private static JsonObject message(String m) {
        JsonObject o = new JsonObject();
        o.addProperty("message", m);
        return o;
    }

    private static JsonObject withUser(String key, JsonObject user) {
        return withUser(key, user, null);
    }

    private static JsonObject withUser(String key, JsonObject user, String message) {
        JsonObject o = new JsonObject();
        o.add(key, user);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private static JsonObject findById(JsonArray arr, String key, String id) {
        if (id == null) return null;
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o, key)) || id.equals(str(o, "_id"))) return o;
        }
        return null;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private String nextId(String prefix) {
        return prefix + (++seq);
    }

    private static SimpleDateFormat iso() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String time(long millis) {
        return iso().format(new Date(millis));
    }

    private static long parseTime(String s) {
        try {
            return iso().parse(s).getTime();
        } catch (Exception e) {
            throw new IllegalArgumentException("seed time must be yyyy-MM-dd'T'HH:mm:ss.SSS'Z': " + s);
        }
    }
}
