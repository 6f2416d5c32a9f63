/*
 * Backend stand-in (stubs/): a small local HTTP server standing in for the app's API, serving the
 * endpoints the app's Retrofit interfaces declare (unnamed.ContactApi (friends: the accounts added
 * and the uploaded contacts), MembershipApi (a new order),
 * TipService (ephemerals, identity), MarketApi (perps, see StubPerps), RouteService (price
 * alerts, see StubAlerts), BlazeMessageApi (acknowledgements; the status changes
 * since an offset, the change time in nanoseconds, a received message's being the account's own receipt), ConversationService, UserApi (users,
 * relationships, reports), AccountService: me and the sign-up /
 * sign-in verifications, the PIN check, see StubPin), OutputApi (safe/outputs, safe/keys, safe/transactions, see StubOutputs), the TIP signer nodes (StubTip), stickers (see StubStickers) and conversations
 * (unnamed.ConversationRequest bodies; a new group's participants, its creator too, get a SYSTEM_CONVERSATION
 * CREATE message on the websocket; a group's owner or admin adds, removes or sets the role of
 * participants, each change told the same way) from in-memory state, in the {"data": …, "error": {status, code,
 * description}} envelope that unnamed.ApiResponse reads. The message websocket is BlazeSocket, on
 * the next port. Every request but sign-in must carry a token signed by a session that sign-in
 * opened (see authenticate); others are refused with 401. Bound to 127.0.0.1 only. Point the app at it with the system property
 * mixin.api.baseUrl = baseUrl() (the URL ComposeEnumHelper.getSharedClient reads).
 *
 * Run on its own: java one.mixin.android.stub.server.StubServer [port]   (0 or none: a free port)
 * From tests: int port = StubServer.start(0); ... StubServer.stop();
 */
package one.mixin.android.stub.server;

import java.util.HashMap;
import java.net.URLDecoder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Gson GSON = new Gson();
    private static volatile HttpServer http;
    private static BlazeSocket socket;
    static StubState state;

    private StubServer() {
    }

    /** Starts the HTTP server on the port (0: a free one) and the websocket; returns the HTTP port. */
    public static synchronized int start(int port) throws IOException {
        if (http != null) return http.getAddress().getPort();
        state = new StubState();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", StubServer::handle);
        // The attachments' files (unsigned, raw bytes); see StubAttachments.
        http.createContext("/uploads/", StubAttachments::handleUpload);
        http.start();
        socket = BlazeSocket.open(state);
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (socket != null) {
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        http = null;
        socket = null;
    }

    /** The API base URL (ends in '/', as Retrofit wants); not under the lock, which stop() holds while it waits for the requests being handled, whose answers may name it. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * The code kept for the latest verification of a phone number (what the stand-in would have
     * sent by SMS), or null when there is none pending.
     */
    public static String verificationCode(String phone) {
        StubState s = state;
        synchronized (s) {
            String code = null;
            for (JsonObject v : s.verifications.values()) {
                if (v.get("phone").getAsString().equals(phone)) code = v.get("code").getAsString();
            }
            return code;
        }
    }

    /** Closes the account's message websocket connections from the server's side (it may connect again). */
    public static synchronized void closeConnections(String account) {
        socket.closeConnections(account);
    }

    /**
     * The account's open message websocket connections lose their network path with neither end told (a mobile
     * network's handover, a NAT's timeout): nothing more passes on them, pongs neither; a new connection works.
     */
    public static synchronized void loseConnections(String account) {
        socket.loseConnections(account);
    }

    /** The message websocket URL. */
    public static synchronized String webSocketUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("mixin.api.baseUrl=" + baseUrl());
        System.out.println("mixin.ws.url=" + webSocketUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        Thread.currentThread().join();
    }

    /**
     * The account a request is made by, or null when it is not signed by a session: its
     * Authorization header carries "Bearer " and a token of the app's form (jwt.Jwt.signToken: an
     * EdDSA JWT, iss the account, sub the session), checked with the public key the session was
     * opened with at sign-in; its sig claim must be the SHA-256 (hex) of method, URI and body.
     */
    static String authenticate(String authorization, String method, String uri, String body) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = authorization.substring(7).trim();
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject session;
            synchronized (state) {
                session = state.sessions.get(claims.get("sub").getAsString());
            }
            if (session == null || !session.get("account").getAsString().equals(claims.get("iss").getAsString())) {
                return null;
            }
            jwt.Jwt.parseIat(token, Base64.getDecoder().decode(session.get("public_key").getAsString()));
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((method + uri + body).getBytes(StandardCharsets.UTF_8));
            StringBuilder sig = new StringBuilder();
            for (byte b : digest) sig.append(String.format("%02x", b));
            return sig.toString().equals(claims.get("sig").getAsString()) ? session.get("account").getAsString() : null;
        } catch (RuntimeException | java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The session whose token signed an authorization that authenticate took (its "sub" claim). */
    static String sessionOf(String authorization) {
        String claims = authorization.substring(7).trim().split("\\.")[1];
        return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(claims), StandardCharsets.UTF_8)).getAsJsonObject().get("sub").getAsString();
    }

    /** A request's query string as its decoded name → value pairs (none for a null query). */
    static Map<String, String> queryParams(String query) {
        Map<String, String> q = new HashMap<>();
        if (query == null) return q;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject error(int status, int code, String description) {
        JsonObject e = new JsonObject();
        e.addProperty("status", status);
        e.addProperty("code", code);
        e.addProperty("description", description);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    /** While set, the API answers nothing (each request's connection is closed unanswered): the backend down. */
    public static volatile boolean down;
    /** While set, each request waits for its count-down before it is answered: a slow backend. */
    public static volatile java.util.concurrent.CountDownLatch held;
    /** "METHOD path" -> the count-down its requests wait for before they are answered: that one request slow. */
    public static final Map<String, java.util.concurrent.CountDownLatch> heldAt = new java.util.concurrent.ConcurrentHashMap<>();
    /** "METHOD path" -> the error code its requests are refused with (a busy backend): a 5xx as the HTTP status, another (429...) in the envelope. */
    public static final Map<String, Integer> refused = new java.util.concurrent.ConcurrentHashMap<>();
    /** When set, the next message the message socket takes is stored and relayed but left unanswered (then cleared). */
    public static volatile boolean dropAnswer;
    /** When set (an error code), the next request the message socket takes (a message, the pending messages' list) is refused with that error (then cleared). */
    public static volatile int refuseMessage;
    /** "METHOD path"s whose requests are done but left unanswered (the connection closed once the answer is made): a network drop after the backend took them. */
    public static final java.util.Set<String> lostAnswers = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Each request the API took, as "METHOD path" (no leading slash), in order: a test counts what a screen sent. */
    public static final java.util.List<String> requests = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private static void handle(HttpExchange ex) throws IOException {
        String taken = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        requests.add(taken);
        if (down) {
            ex.close();
            return;
        }
        java.util.concurrent.CountDownLatch wait = held != null ? held : heldAt.get(taken);
        if (wait != null) try { wait.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        JsonObject answer;
        int httpStatus = 200;
        Integer refusal = refused.get(taken);
        if (refusal != null) {
            if (refusal >= 500) httpStatus = refusal;
            answer = error(refusal, refusal, "refused");
        } else try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement in = body.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(body);
            String query = ex.getRequestURI().getRawQuery();
            String uri = ex.getRequestURI().getRawPath() + (query == null ? "" : "?" + query);
            String account = authenticate(ex.getRequestHeaders().getFirst("Authorization"), method, uri, body);
            if (account != null) state.seen(account);
            // Only sign-in (the verifications) and the TIP signer nodes are open to unsigned requests.
            if (account == null && !(path.equals("verifications") || VERIFICATION.matcher(path).matches() || StubTip.isNode(path))) {
                httpStatus = 401;
                answer = error(401, 401, "unauthorized");
            } else {
                // OutputApi (safe/outputs, safe/keys, safe/transactions); see StubOutputs.
                answer = StubOutputs.route(method, path, query, in, account);
                // The TIP signer nodes (unsigned); see StubTip.
                if (answer == null) answer = StubTip.route(method, path, in);
                // RouteService's swap quote (it reads the query), swap and swap order; see StubSwap.
                if (answer == null) answer = StubSwap.route(method, path, query, in, account);
                // AccountService's PIN check (signed only); see StubPin.
                if (answer == null) answer = StubPin.route(method, path, in, account);
                if (answer == null) answer = route(method, path, in, account, account == null ? null : sessionOf(ex.getRequestHeaders().getFirst("Authorization")));
            }
            if (answer == null) {
                httpStatus = 404;
                answer = error(404, 404, method + " /" + path + " is not served by the stand-in");
            }
        } catch (RuntimeException e) {
            httpStatus = 400;
            answer = error(400, 400, "bad request: " + e.getMessage());
        }
        if (lostAnswers.contains(taken)) {
            ex.close();
            return;
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpStatus, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static final Pattern CONVERSATION = Pattern.compile("conversations/([^/]+)");
    private static final Pattern PARTICIPANTS = Pattern.compile("conversations/([^/]+)/participants/(ADD|REMOVE|ROLE)");
    private static final Pattern STATUS = Pattern.compile("messages/status/(-?\\d+)");
    private static final Pattern VERIFICATION = Pattern.compile("verifications/([^/]+)");
    private static final Pattern USER = Pattern.compile("users/([^/]+)");

    /** Answers one request, or null when the path/method is not one the app's interfaces declare. */
    static JsonObject route(String method, String path, JsonElement in, String account, String session) {
        StubState s = state;
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        Matcher m;
        synchronized (s) {
            // ContactApi
            if (path.equals("contacts") && post) {
                // An upload is the account's whole phone book: it replaces the last one (an empty one unlinks it).
                Map<String, JsonObject> own = new LinkedHashMap<>();
                s.contacts.put(account, own);
                for (JsonElement c : in.getAsJsonArray()) {
                    JsonObject contact = c.getAsJsonObject().deepCopy();
                    contact.addProperty("created_at", StubState.now());
                    own.put(contact.get("phone").getAsString(), contact);
                }
                return ok(s.contactUsers(account));
            }
            if (path.equals("contacts") && get) {
                return ok(s.contactUsers(account));
            }
            // ContactApi: friends; UserApi: relationships and reports
            if (path.equals("friends") && get) {
                return ok(s.friends(account));
            }
            if ((path.equals("relationships") || path.equals("reports")) && post) {
                JsonObject request = in.getAsJsonObject().deepCopy();
                // A report blocks the user too.
                if (path.equals("reports")) request.addProperty("action", "BLOCK");
                JsonObject user = s.relate(account, request);
                if (user == null) return error(400, 400, "no relationship " + request.get("action").getAsString() + " with " + request.get("user_id").getAsString());
                return ok(user);
            }
            // Conversations (ConversationRequest bodies; creator and participants may read them)
            if (path.equals("conversations") && post) {
                boolean created = !s.conversations.containsKey(in.getAsJsonObject().get("conversation_id").getAsString());
                JsonObject conversation = s.createConversation(account, in.getAsJsonObject());
                // A new group's participants are told by a SYSTEM_CONVERSATION message (CREATE).
                if (created && conversation.has("category") && "GROUP".equals(conversation.get("category").getAsString())) {
                    JsonObject notice = s.conversationCreated(account, conversation);
                    if (socket != null) socket.relay(notice, s.recipients.get(notice.get("message_id").getAsString()));
                }
                return ok(conversation);
            }
            // A group's participants: ADD, REMOVE or ROLE (a list of {user_id, role}); the others are told.
            if ((m = PARTICIPANTS.matcher(path)).matches() && post) {
                JsonObject conversation = s.conversations.get(m.group(1));
                if (conversation == null || !StubState.participantIds(conversation).contains(account)) {
                    return error(404, 404, "conversation " + m.group(1) + " not found");
                }
                java.util.List<JsonObject> notices = s.changeParticipants(account, conversation, m.group(2), in.getAsJsonArray());
                if (notices == null) return error(403, 403, "only the group's owner or an admin changes its participants");
                if (socket != null) {
                    for (JsonObject notice : notices) socket.relay(notice, s.recipients.get(notice.get("message_id").getAsString()));
                }
                return ok(conversation);
            }
            if ((m = CONVERSATION.matcher(path)).matches() && get) {
                JsonObject conversation = s.conversations.get(m.group(1));
                if (conversation == null || !StubState.participantIds(conversation).contains(account)) {
                    return error(404, 404, "conversation " + m.group(1) + " not found");
                }
                return ok(conversation);
            }
            // AccountService: the account the request is made for; UserApi: one user by id
            if (path.equals("me") && get) {
                return ok(s.accountUser(account, account));
            }
            if ((m = USER.matcher(path)).matches() && get) {
                JsonObject user = s.findUser(m.group(1), account);
                return user == null ? error(404, 404, "user " + m.group(1) + " not found") : ok(user);
            }
            // AccountService: sign-up and sign-in with a verification code
            if (path.equals("verifications") && post) {
                JsonElement phone = in.isJsonObject() ? in.getAsJsonObject().get("phone") : null;
                if (phone == null || phone.isJsonNull() || phone.getAsString().isBlank()) {
                    return error(400, 400, "the phone number is missing");
                }
                return ok(s.startVerification(phone.getAsString().trim()));
            }
            if ((m = VERIFICATION.matcher(path)).matches() && post) {
                JsonElement code = in.isJsonObject() ? in.getAsJsonObject().get("code") : null;
                JsonElement secret = in.isJsonObject() ? in.getAsJsonObject().get("session_secret") : null;
                JsonObject user = s.verify(m.group(1), code == null || code.isJsonNull() ? null : code.getAsString(),
                        secret == null || secret.isJsonNull() ? null : secret.getAsString());
                return user == null ? error(400, 400, "the verification code does not match") : ok(user);
            }
            // MembershipApi
            if (path.equals("safe/membership/orders") && post) {
                JsonObject params = in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
                JsonObject order = params.deepCopy();
                String id = UUID.randomUUID().toString();
                String amount = params.has("amount") ? params.get("amount").getAsString() : "0";
                order.addProperty("order_id", id);
                if (!order.has("category")) order.addProperty("category", "");
                order.addProperty("amount", amount);
                order.addProperty("amount_actual", amount);
                order.addProperty("amount_original", amount);
                if (!order.has("after")) order.addProperty("after", "");
                if (!order.has("before")) order.addProperty("before", "");
                order.addProperty("created_at", StubState.now());
                if (!order.has("stars")) order.addProperty("stars", 0);
                order.addProperty("status", "initial");
                return ok(order);
            }
            // TipService: the ephemerals a device stored
            if (path.equals("tip/ephemerals") && post) {
                JsonObject req = in.getAsJsonObject().deepCopy();
                req.addProperty("created_at", StubState.now());
                s.ephemerals.computeIfAbsent(account, k -> new LinkedHashMap<>())
                        .put(req.get("device_id").getAsString(), req);
                return ok(null);
            }
            // TipService: the account's identity seed
            if (path.equals("tip/identity") && get) {
                return ok(s.tipIdentity(account));
            }
            if (path.equals("tip/ephemerals") && get) {
                JsonArray out = new JsonArray();
                s.ephemerals.getOrDefault(account, Map.of()).values().forEach(out::add);
                return ok(out);
            }
            // BlazeMessageApi
            if (path.equals("acknowledgements") && post) {
                s.acknowledge(account, session, in.getAsJsonArray());
                return ok(null);
            }
            if ((m = STATUS.matcher(path)).matches() && get) {
                return ok(s.statusSince(account, Long.parseLong(m.group(1))));
            }
        }
        // RouteService: price alerts
        JsonObject alerts = StubAlerts.route(method, path, in, account);
        if (alerts != null) return alerts;
        JsonObject markets = StubMarkets.route(method, path, in, account);
        if (markets != null) return markets;
        // Home's start-up jobs: fiats, external schemes, circles, sticker albums
        JsonObject startup = StubStartup.route(method, path, in, account);
        if (startup != null) return startup;
        // AccountService: stickers and their albums
        JsonObject stickers = StubStickers.route(method, path, in, account);
        if (stickers != null) return stickers;
        // BlazeMessageApi: attachments
        JsonObject attachments = StubAttachments.route(method, path, in, account);
        if (attachments != null) return attachments;
        // MarketApi: perps positions and orders
        return StubPerps.route(method, path, in, account);
    }
}
