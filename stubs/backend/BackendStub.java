/*
 * Stand-in for the dealer back end (REST resources under /VECV/v1/) and for the OAuth sign-in
 * server (token endpoints /as/token.oauth2 and /mga/sps/oauth/oauth20/token). It is not the real
 * thing: a small local HTTP server serving the rows of a JSON data file, so that the app and its
 * tests can run without the real services.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.keys.HmacKey;
import org.jose4j.lang.JoseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves GET resources filtered by market (and dealer where the app sends one), incremental
 * master data by lastSyncDate with dataAction save/update/delete, keeps POSTed uploads, and issues
 * HS256 JWT access tokens (claim "username") plus opaque refresh tokens. Every /VECV/v1/ call needs
 * a live access token, else 401. State is in memory; the data file is only read at start.
 */
public class BackendStub {

    public static final String DEFAULT_DATA_FILE = "stubs/backend/backend-data.json";
    private static final String API = "/VECV/v1/";
    private static final Set<String> TOKEN_PATHS =
            new HashSet<>(Arrays.asList("/as/token.oauth2", "/mga/sps/oauth/oauth20/token"));
    /** The app's date format (Utils.convertToUTCString), in UTC. */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    private static final long TOKEN_SECONDS = 3600;

    /** Key fields of each resource's rows; a hook key is their values joined by one space. */
    private static final Map<String, String[]> KEYS = new LinkedHashMap<>();
    /** Resources kept per dealer (the rest per market). */
    private static final Set<String> BY_DEALER =
            new HashSet<>(Arrays.asList("Customers", "Vehicles", "GoodsReceipts"));
    /** Incremental resources: lastSyncDate selects the rows changed since. */
    private static final Set<String> INCREMENTAL =
            new HashSet<>(Arrays.asList("Customers", "Vehicles", "Parts", "GoodsReceipts"));
    /** Resources whose rows carry dataAction (GoodsReceivingDto has none, so no deletes). */
    private static final Set<String> WITH_ACTION = new HashSet<>(Arrays.asList("Customers", "Vehicles", "Parts"));
    private static final Set<String> UPLOADS =
            new HashSet<>(Arrays.asList("DraftOrders", "DraftPOs", "GoodsReceipts", "StockCountings"));

    static {
        KEYS.put("Dealers", new String[]{"dealerId"});
        KEYS.put("OrderClasses", new String[]{"orderClassId"});
        KEYS.put("Discrepancies", new String[]{"discrepancyId"});
        KEYS.put("PaymentCodes", new String[]{"paymentCodeId"});
        KEYS.put("UnitCodes", new String[]{"id"});
        KEYS.put("Parts", new String[]{"productCode", "partNumber"});
        KEYS.put("Customers", new String[]{"customerId"});
        KEYS.put("Vehicles", new String[]{"id"});
        KEYS.put("GoodsReceipts", new String[]{"grNumber"});
    }

    private static class Row {
        String resource;
        String marketId;
        String dealerId;
        ObjectNode data;
        long created;
        long changed;
        boolean deleted;
    }

    private static class User {
        String password;
        Set<String> markets = new HashSet<>();
    }

    private static class Session {
        String user;
        long expires;
    }

    /** Thrown by handlers to answer with an HTTP error and a JSON body. */
    private static class HttpError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        final String error;

        HttpError(int code, String error, String description) {
            super(description);
            this.code = code;
            this.error = error;
        }
    }

    private final ObjectMapper mapper = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final HmacKey signingKey;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> marketNames = new LinkedHashMap<>();
    private final List<Row> rows = new ArrayList<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, List<JsonNode>> uploads = new HashMap<>();

    private BackendStub(int port, String dataFile) throws IOException {
        byte[] secret = new byte[32];
        random.nextBytes(secret);
        signingKey = new HmacKey(secret);
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataFile = args.length > 1 ? args[1] : DEFAULT_DATA_FILE;
        BackendStub stub = start(port, dataFile);
        System.out.println("Backend stand-in listening on " + stub.url() + " (data " + dataFile + ")");
        // The request threads are daemons, so keep the JVM alive until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stub.stop();
        }
    }

    /** Starts on the port (0 = any free one) with the default data file. */
    public static BackendStub start(int port) throws IOException {
        return start(port, DEFAULT_DATA_FILE);
    }

    public static BackendStub start(int port, String dataFile) throws IOException {
        return new BackendStub(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- test hooks ----

    /** Sets fields on every live row of the resource with this key and marks them changed now. */
    public synchronized int update(String resource, String key, Map<String, Object> fields) {
        int n = 0;
        for (Row r : find(resource, key)) {
            if (!r.deleted) {
                r.data.setAll((ObjectNode) mapper.valueToTree(fields));
                r.changed = System.currentTimeMillis();
                n++;
            }
        }
        return n;
    }

    /** Marks every live row of the resource with this key deleted now. */
    public synchronized int remove(String resource, String key) {
        int n = 0;
        for (Row r : find(resource, key)) {
            if (!r.deleted) {
                r.deleted = true;
                r.changed = System.currentTimeMillis();
                n++;
            }
        }
        return n;
    }

    /**
     * Adds a row created now (dealerId null for per-market resources); returns its key. A removed
     * row with the same key in the same scope is brought back as new.
     */
    public synchronized String add(String resource, String marketId, String dealerId, Map<String, Object> fields) {
        ObjectNode data = mapper.valueToTree(fields);
        String key = keyOf(resource, data);
        for (Row r : find(resource, key)) {
            if (r.marketId.equals(marketId) && (dealerId == null || dealerId.equals(r.dealerId))) {
                if (!r.deleted) {
                    throw new IllegalArgumentException(resource + " " + key + " already exists");
                }
                rows.remove(r);
            }
        }
        addRow(resource, marketId, dealerId, data, System.currentTimeMillis());
        return key;
    }

    /** The bodies POSTed to the resource so far, oldest first. */
    public synchronized List<JsonNode> uploads(String resource) {
        List<JsonNode> list = uploads.get(resource);
        return list == null ? new ArrayList<JsonNode>() : new ArrayList<>(list);
    }

    /** Invalidates every access token issued so far; refresh tokens stay valid. */
    public synchronized void expireTokens() {
        accessTokens.clear();
    }

    // ---- data ----

    private void load(String dataFile) throws IOException {
        JsonNode root;
        File file = new File(dataFile);
        if (file.isFile()) {
            root = mapper.readTree(file);
        } else {
            try (InputStream in = BackendStub.class.getResourceAsStream("/backend/" + file.getName())) {
                if (in == null) {
                    throw new IOException("Data file not found: " + file.getAbsolutePath());
                }
                root = mapper.readTree(in);
            }
        }
        for (JsonNode u : root.path("users")) {
            User user = new User();
            user.password = u.path("password").asText();
            for (JsonNode m : u.path("markets")) {
                user.markets.add(m.asText());
            }
            users.put(u.path("username").asText(), user);
        }
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<String, JsonNode>> markets = root.path("markets").fields();
        while (markets.hasNext()) {
            Map.Entry<String, JsonNode> market = markets.next();
            marketNames.put(market.getKey(), market.getValue().path("marketName").asText());
            for (String resource : KEYS.keySet()) {
                if (BY_DEALER.contains(resource)) {
                    Iterator<Map.Entry<String, JsonNode>> dealers = market.getValue().path("byDealer").fields();
                    while (dealers.hasNext()) {
                        Map.Entry<String, JsonNode> dealer = dealers.next();
                        for (JsonNode row : dealer.getValue().path(resource)) {
                            addRow(resource, market.getKey(), dealer.getKey(), (ObjectNode) row, now);
                        }
                    }
                } else {
                    for (JsonNode row : market.getValue().path(resource)) {
                        addRow(resource, market.getKey(), null, (ObjectNode) row, now);
                    }
                }
            }
        }
    }

    private void addRow(String resource, String marketId, String dealerId, ObjectNode data, long time) {
        Row r = new Row();
        r.resource = resource;
        r.marketId = marketId;
        r.dealerId = dealerId;
        r.data = data;
        r.created = time;
        r.changed = time;
        rows.add(r);
    }

    private static String keyOf(String resource, JsonNode data) {
        String[] fields = KEYS.get(resource);
        if (fields == null) {
            throw new IllegalArgumentException("Unknown resource " + resource);
        }
        StringBuilder key = new StringBuilder();
        for (String f : fields) {
            key.append(key.length() > 0 ? " " : "").append(data.path(f).asText());
        }
        return key.toString();
    }

    private List<Row> find(String resource, String key) {
        List<Row> found = new ArrayList<>();
        for (Row r : rows) {
            if (r.resource.equals(resource) && keyOf(resource, r.data).equals(key)) {
                found.add(r);
            }
        }
        if (found.isEmpty()) {
            keyOf(resource, mapper.createObjectNode()); // rejects an unknown resource
        }
        return found;
    }

    /**
     * The rows of a market (and dealer, if given). Without since: every live row. With since:
     * rows added or changed at or after it ("save"/"update") and rows removed after it that the
     * client had ("delete", key fields only).
     */
    private ArrayNode list(String resource, String marketId, String dealerId, Long since) {
        boolean action = WITH_ACTION.contains(resource);
        ArrayNode out = mapper.createArrayNode();
        for (Row r : rows) {
            if (!r.resource.equals(resource) || !r.marketId.equals(marketId)
                    || (dealerId != null && !dealerId.equals(r.dealerId))) {
                continue;
            }
            if (since == null) {
                if (!r.deleted) {
                    out.add(withAction(r.data.deepCopy(), action ? "save" : null));
                }
            } else if (r.deleted) {
                if (action && r.changed >= since && r.created < since) {
                    ObjectNode key = mapper.createObjectNode();
                    for (String f : KEYS.get(resource)) {
                        key.set(f, r.data.get(f));
                    }
                    out.add(withAction(key, "delete"));
                }
            } else if (r.changed >= since) {
                out.add(withAction(r.data.deepCopy(), action ? (r.created >= since ? "save" : "update") : null));
            }
        }
        return out;
    }

    private static ObjectNode withAction(ObjectNode row, String action) {
        if (action != null) {
            row.put("dataAction", action);
        }
        return row;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Object answer;
            synchronized (this) {
                if (TOKEN_PATHS.contains(path)) {
                    if (!"POST".equals(method)) {
                        throw new HttpError(405, "invalid_request", "Use POST");
                    }
                    answer = token(parseForm(readBody(ex)));
                } else if (path.startsWith(API)) {
                    String user = authorize(ex);
                    String resource = path.substring(API.length());
                    if ("POST".equals(method) && UPLOADS.contains(resource)) {
                        answer = upload(resource, readBody(ex));
                    } else if ("GET".equals(method)) {
                        answer = get(resource, parseForm(ex.getRequestURI().getRawQuery()), user);
                    } else {
                        throw new HttpError(405, "method_not_allowed", method + " " + resource + " is not supported");
                    }
                } else {
                    throw new HttpError(404, "not_found", "No resource " + path);
                }
            }
            send(ex, 200, answer);
        } catch (HttpError e) {
            if (e.code == 401) {
                ex.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"" + e.error + "\"");
            }
            ObjectNode body = mapper.createObjectNode();
            body.put("error", e.error);
            body.put("error_description", e.getMessage());
            send(ex, e.code, body);
        } catch (Exception e) {
            ObjectNode body = mapper.createObjectNode();
            body.put("error", "server_error");
            body.put("error_description", String.valueOf(e));
            send(ex, 500, body);
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = mapper.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Parses a form body or raw query string ("a=1&b=x%20y"); later duplicates win. */
    private static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private String authorize(HttpExchange ex) throws HttpError {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            throw new HttpError(401, "invalid_request", "Missing bearer token");
        }
        Session session = accessTokens.get(header.substring("Bearer ".length()).trim());
        if (session == null || session.expires < System.currentTimeMillis()) {
            throw new HttpError(401, "invalid_token", "The access token is unknown or expired");
        }
        return session.user;
    }

    private ObjectNode token(Map<String, String> form) throws HttpError, JoseException {
        String grant = form.get("grant_type");
        String user;
        if ("password".equals(grant)) {
            user = form.get("username");
            User known = user == null ? null : users.get(user);
            if (known == null || !known.password.equals(form.get("password"))) {
                throw new HttpError(400, "invalid_grant", "Invalid username or password");
            }
        } else if ("refresh_token".equals(grant)) {
            user = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (user == null) {
                throw new HttpError(400, "invalid_grant", "Unknown or already used refresh token");
            }
        } else {
            throw new HttpError(400, "unsupported_grant_type", "Unsupported grant_type " + grant);
        }
        JwtClaims claims = new JwtClaims();
        claims.setIssuer("backend-stub");
        claims.setSubject(user);
        claims.setClaim("username", user);
        claims.setIssuedAtToNow();
        claims.setExpirationTimeMinutesInTheFuture(TOKEN_SECONDS / 60f);
        claims.setGeneratedJwtId();
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(claims.toJson());
        jws.setKey(signingKey);
        jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.HMAC_SHA256);
        String access = jws.getCompactSerialization();

        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String refresh = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);

        Session session = new Session();
        session.user = user;
        session.expires = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        accessTokens.put(access, session);
        refreshTokens.put(refresh, user);

        ObjectNode body = mapper.createObjectNode();
        body.put("access_token", access);
        body.put("refresh_token", refresh);
        body.put("token_type", "Bearer");
        body.put("expires_in", TOKEN_SECONDS);
        return body;
    }

    private ObjectNode get(String resource, Map<String, String> q, String tokenUser) throws HttpError {
        ObjectNode answer = mapper.createObjectNode();
        if ("Markets".equals(resource)) {
            ArrayNode markets = answer.putArray("data");
            for (String id : users.get(tokenUser).markets) {
                markets.addObject().put("marketId", id).put("marketName", marketNames.get(id));
            }
            return answer;
        }
        String marketId = required(q, "marketId");
        if ("ValidateUser".equals(resource)) {
            String userId = required(q, "userId");
            User user = users.get(userId);
            ObjectNode result = answer.putObject("data");
            if (user != null && user.markets.contains(marketId)) {
                result.put("result", 1);
            } else {
                result.put("result", 0);
                result.put("reason", user == null ? "Unknown user " + userId
                        : "User " + userId + " has no access to market " + marketId);
            }
            return answer;
        }
        if (!KEYS.containsKey(resource)) {
            throw new HttpError(404, "not_found", "No resource " + resource);
        }
        String dealerId = BY_DEALER.contains(resource) ? required(q, "dealerId") : null;
        Long since = null;
        String sinceText = q.get("lastSyncDate");
        if (INCREMENTAL.contains(resource) && sinceText != null && !sinceText.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                since = format.parse(sinceText).getTime();
            } catch (ParseException e) {
                throw new HttpError(400, "invalid_request", "lastSyncDate is not " + DATE_FORMAT + ": " + sinceText);
            }
        }
        answer.set("data", list(resource, marketId, dealerId, since));
        return answer;
    }

    private static String required(Map<String, String> q, String name) throws HttpError {
        String value = q.get(name);
        if (value == null || value.isEmpty()) {
            throw new HttpError(400, "invalid_request", name + " is required");
        }
        return value;
    }

    private ObjectNode upload(String resource, String text) throws HttpError {
        JsonNode body;
        try {
            body = mapper.readTree(text);
        } catch (IOException e) {
            throw new HttpError(400, "invalid_request", "Body is not JSON: " + e.getMessage());
        }
        if (body == null || !body.isObject()) {
            throw new HttpError(400, "invalid_request", "Body must be a JSON object");
        }
        List<JsonNode> list = uploads.get(resource);
        if (list == null) {
            list = new ArrayList<>();
            uploads.put(resource, list);
        }
        list.add(body);
        String marketId = body.path("marketId").asText();
        String dealerId = body.path("dealerId").asText();
        System.out.println("upload " + resource + " market " + marketId + " dealer " + dealerId
                + ": " + body.path("data").size() + " row(s)");
        if ("GoodsReceipts".equals(resource)) {
            // A received GR is closed: it is no longer offered to the dealer.
            for (JsonNode gr : body.path("data")) {
                for (Row r : find(resource, gr.path("grNumber").asText())) {
                    if (!r.deleted && r.marketId.equals(marketId) && dealerId.equals(r.dealerId)) {
                        r.deleted = true;
                        r.changed = System.currentTimeMillis();
                    }
                }
            }
        }
        return mapper.createObjectNode();
    }
}
