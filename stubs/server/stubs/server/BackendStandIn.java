/*
 * Stand-in for every server the app calls, on one local port: the app backend (form POSTs under
 * "/", CommonResponse data/ec/em with ec 200 = ok), the hero API ("/hero/"), the article API
 * ("/article-api/"), the mushroom task API ("/mushroom/"), downloads ("/files/") and the voice-ad
 * server of the voice-read SDK ("/v1/..." and "/voice/v1/...", see VoiceAdServer). Answers are
 * computed from the request and from the JSON files in stubs/server/data. Unknown paths get 404.
 *
 * Port: system property stubs.server.port (default 18080; 0 picks a free port). Data directory:
 * system property stubs.server.data (default stubs/server/data, looked up from the working
 * directory upwards). Binds 127.0.0.1 only.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendStandIn {

    public static final String PORT_PROPERTY = "stubs.server.port";
    public static final String DATA_PROPERTY = "stubs.server.data";
    public static final int DEFAULT_PORT = 18080;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Kept so MockWebServer's per-request INFO lines stay off (a logger held only weakly resets). */
    private static final Logger MOCK_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final int requestedPort;
    private MockWebServer server;
    /** Base URL read by the dispatcher threads (never through a lock). */
    private volatile String base;
    private volatile int boundPort = -1;
    private Map<String, JsonObject> data;
    private AppBackend appBackend;
    private SideApis sideApis;
    private VoiceAdServer voiceAdServer;
    private boolean started;

    public BackendStandIn() {
        this(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    public BackendStandIn(int port) {
        this.requestedPort = port;
    }

    /** Loads the data files, then binds 127.0.0.1 on the port. */
    public synchronized void start() throws IOException {
        if (started) return;
        MOCK_LOG.setLevel(Level.WARNING);
        data = loadData(findDataDir());
        appBackend = new AppBackend(data);
        sideApis = new SideApis(data);
        voiceAdServer = new VoiceAdServer(data);
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Router());
        if (requestedPort != 0) base = "http://127.0.0.1:" + requestedPort + "/";
        s.start(InetAddress.getByName("127.0.0.1"), requestedPort);
        boundPort = s.getPort();
        base = "http://127.0.0.1:" + boundPort + "/";
        server = s;
        started = true;
    }

    public synchronized void shutdown() throws IOException {
        if (!started) return;
        server.shutdown();
        started = false;
    }

    /** The bound port (the last one, after shutdown). */
    public int port() {
        if (boundPort < 0) throw new IllegalStateException("not started");
        return boundPort;
    }

    /** "http://127.0.0.1:PORT/": the app backend base URL. */
    public String url() {
        String b = base;
        if (b == null) throw new IllegalStateException("not started");
        return b;
    }

    public String heroBaseUrl() { return url() + "hero/"; }

    public String articleBaseUrl() { return url() + "article-api/"; }

    public String mushroomBaseUrl() { return url() + "mushroom/"; }

    public String filesBaseUrl() { return url() + "files/"; }

    /** The voice-ad SDK's base URL (setting voice_ad_base_url). */
    public String voiceBaseUrl() { return url() + "voice/"; }

    /** The underlying server (null before start), e.g. for takeRequest() in tests. */
    public synchronized MockWebServer mockWebServer() {
        return server;
    }

    private final class Router extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest recorded) {
            Req req = new Req(recorded, base);
            String p = req.path;
            try {
                MockResponse r;
                if (p.startsWith("/files/")) {
                    r = PlaceholderFiles.serve(p.substring("/files/".length()));
                } else if (p.startsWith("/hero/")) {
                    r = sideApis.hero(req, p.substring("/hero/".length()));
                } else if (p.startsWith("/article-api/")) {
                    r = sideApis.article(req, p.substring("/article-api/".length()));
                } else if (p.startsWith("/mushroom/")) {
                    r = sideApis.mushroom(req, p.substring("/mushroom/".length()));
                } else if (p.startsWith("/voice/")) {
                    r = voiceAdServer.handle(req, p.substring("/voice/".length()));
                } else if (p.startsWith("/v1/")) {
                    r = voiceAdServer.handle(req, p.substring(1));
                } else {
                    r = appBackend.handle(req, p.substring(1));
                }
                return r != null ? r : notFound(req);
            } catch (RuntimeException e) {
                JsonObject body = failBody(500, "server error: " + e);
                return reply(req, 500, body);
            }
        }
    }

    // ---- request ------------------------------------------------------------------------------

    /** One request: method, decoded path, and its parameters (query string plus form body). */
    static final class Req {
        final String method;
        final String path;
        final String base;
        /** The raw body, and its content type and the Authorization header (voice-ad server). */
        final byte[] body;
        final String contentType;
        final String authorization;
        private final Map<String, String> params = new HashMap<>();

        Req(RecordedRequest r, String base) {
            this.method = r.getMethod();
            this.base = base;
            HttpUrl u = r.getRequestUrl();
            this.path = u != null ? u.encodedPath() : "/";
            if (u != null) {
                for (String name : u.queryParameterNames()) add(name, u.queryParameter(name));
            }
            this.body = r.getBody().clone().readByteArray(); // clone: the recorded request keeps its body (takeRequest in tests)
            this.contentType = r.getHeader("Content-Type");
            this.authorization = r.getHeader("Authorization");
            String body = new String(this.body, StandardCharsets.UTF_8);
            if (!body.isEmpty() && (contentType == null || !contentType.startsWith("multipart/"))) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq <= 0) continue;
                    add(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }

        /** The first non-empty value wins (the app may send deviceId twice). */
        private void add(String name, String value) {
            if (value == null) value = "";
            String old = params.get(name);
            if (old == null || old.isEmpty()) params.put(name, value);
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        /** Trimmed value, or null when absent or blank. */
        String param(String name) {
            String v = params.get(name);
            if (v == null) return null;
            v = v.trim();
            return v.isEmpty() ? null : v;
        }

        boolean flag(String name) {
            String v = param(name);
            return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
        }
    }

    // ---- responses ----------------------------------------------------------------------------

    /** CommonResponse success: data, ec 200, em. */
    static MockResponse ok(Req req, JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("ec", 200);
        o.addProperty("em", "success");
        return reply(req, 200, o);
    }

    /** CommonResponse failure: the app backend's status is ec/em; errorCode stays 0 (the article API's field). */
    static MockResponse fail(Req req, int ec, String em) {
        return reply(req, 200, failBody(ec, em));
    }

    static JsonObject failBody(int ec, String em) {
        JsonObject o = new JsonObject();
        o.add("data", JsonNull.INSTANCE);
        o.addProperty("ec", ec);
        o.addProperty("em", em);
        o.addProperty("errorCode", 0);
        o.addProperty("errorMsg", "");
        return o;
    }

    static MockResponse notFound(Req req) {
        return reply(req, 404, failBody(404, "no such path: " + req.path));
    }

    /**
     * Writes JSON. Every string value starting with /files/ or /article-api/ (also inside JSON
     * held in a string) becomes an absolute URL on this server.
     */
    static MockResponse reply(Req req, int status, JsonElement body) {
        String text = GSON.toJson(body)
                .replace("\"/files/", "\"" + req.base + "files/")
                .replace("\"/article-api/", "\"" + req.base + "article-api/");
        return new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(text);
    }

    // ---- small JSON helpers -------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    /** Copies the named fields of src into a new object, JSON null where absent. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = src.get(k);
            o.add(k, e == null ? JsonNull.INSTANCE : e.deepCopy());
        }
        return o;
    }

    // ---- data ---------------------------------------------------------------------------------

    private static File findDataDir() throws IOException {
        String prop = System.getProperty(DATA_PROPERTY);
        if (prop != null && !prop.isEmpty()) {
            File f = new File(prop);
            if (f.isDirectory()) return f;
            throw new IOException(DATA_PROPERTY + " is not a directory: " + f.getAbsolutePath());
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data");
            if (f.isDirectory()) return f;
        }
        throw new IOException("stubs/server/data not found from " + dir + "; set -D" + DATA_PROPERTY);
    }

    private static final String[] DATA_FILES = {
        "app", "content", "tasks", "v2tasks", "heroes", "articles", "mushroom", "voice"
    };

    private static Map<String, JsonObject> loadData(File dir) throws IOException {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (String name : DATA_FILES) {
            File f = new File(dir, name + ".json");
            try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                map.put(name, JsonParser.parseReader(r).getAsJsonObject());
            } catch (RuntimeException e) {
                throw new IOException("bad data file " + f + ": " + e.getMessage(), e);
            }
        }
        return map;
    }
}
