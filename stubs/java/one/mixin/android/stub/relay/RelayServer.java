/*
 * Relay stand-in (stubs/): the wallet-connection relay server, which can't be had here. A small local
 * websocket server on 127.0.0.1 (Java-WebSocket) speaking the relay's JSON-RPC as the SDK's RelayClient
 * sends it: "subscribe" {topic} answers a subscription id; "unsubscribe" {topic, id} ends it; "publish"
 * {topic, message, ttl, tag} answers true and pushes the message to every other connection subscribed
 * to the topic as a "subscription" request {id: subscription id, data: {topic, message, publishedAt, tag}}
 * (the client acknowledges it). Messages are kept for their ttl, so a connection that subscribes later
 * still gets what was published on the topic before. It only routes: the payloads stay sealed.
 * Start it with RelayServer.start(0) and point the core client at RelayServer.url().
 */
package one.mixin.android.stub.relay;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import one.mixin.android.stub.SocketWrites;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicLong;

public final class RelayServer extends WebSocketServer {
    private static RelayServer running;
    /** Topics whose next subscribe closes the socket it came on unanswered (the network going again as the client comes back). */
    public static final java.util.Set<String> dropOnSubscribe = ConcurrentHashMap.newKeySet();
    /** How far the relay's clock runs ahead of the machine's: a test lets time pass for the messages it keeps. */
    public static volatile long aheadMs;

    /** A message kept on a topic until it expires, with the connection that published it. */
    private record Stored(String topic, String message, long publishedAt, int tag, long expiresAt, WebSocket publisher) {}

    /** topic -> (connection -> subscription id) */
    private final Map<String, Map<WebSocket, String>> subscribers = new ConcurrentHashMap<>();
    private final Map<String, List<Stored>> mailbox = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() * 1000);
    private final CountDownLatch started = new CountDownLatch(1);
    /** Asks again for writing where frames are left queued (SocketWrites). */
    private final ScheduledExecutorService flusher = SocketWrites.keepWriting(this, "relay-flusher");

    private RelayServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    public static synchronized RelayServer start(int port) {
        if (running != null) return running;
        RelayServer server = new RelayServer(port);
        server.start();
        try {
            server.started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        running = server;
        return server;
    }

    public static synchronized void stopServer() {
        if (running == null) return;
        running.flusher.shutdownNow();
        try {
            running.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        running = null;
    }

    public static String url() {
        return "ws://127.0.0.1:" + running.getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {}

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        for (Map<WebSocket, String> subs : subscribers.values()) subs.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {}

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        JsonElement id = json.get("id");
        if (!json.has("method")) return; // an acknowledgement of a pushed message
        JsonObject params = json.getAsJsonObject("params");
        String topic = params.get("topic").getAsString();
        switch (json.get("method").getAsString()) {
            case "subscribe": {
                if (dropOnSubscribe.remove(topic)) {
                    conn.close();
                    return;
                }
                String subscriptionId = UUID.randomUUID().toString().replace("-", "");
                subscribers.computeIfAbsent(topic, t -> new ConcurrentHashMap<>()).put(conn, subscriptionId);
                answer(conn, id, subscriptionId);
                long now = System.currentTimeMillis() + aheadMs;
                for (Stored stored : mailbox.getOrDefault(topic, List.of())) {
                    if (stored.expiresAt > now && stored.publisher != conn) push(conn, subscriptionId, stored);
                }
                break;
            }
            case "unsubscribe": {
                Map<WebSocket, String> subs = subscribers.get(topic);
                if (subs != null) subs.remove(conn);
                answer(conn, id, true);
                break;
            }
            case "publish": {
                long now = System.currentTimeMillis() + aheadMs;
                Stored stored = new Stored(topic, params.get("message").getAsString(), now, params.get("tag").getAsInt(),
                        now + params.get("ttl").getAsLong() * 1000, conn);
                List<Stored> kept = mailbox.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>());
                kept.removeIf(s -> s.expiresAt <= now);
                kept.add(stored);
                answer(conn, id, true);
                for (Map.Entry<WebSocket, String> sub : new ArrayList<>(subscribers.getOrDefault(topic, Map.of()).entrySet())) {
                    if (sub.getKey() != conn && sub.getKey().isOpen()) push(sub.getKey(), sub.getValue(), stored);
                }
                break;
            }
            default: {
                JsonObject error = new JsonObject();
                error.addProperty("code", -32601);
                error.addProperty("message", "Method not found");
                JsonObject out = new JsonObject();
                out.add("id", id);
                out.addProperty("jsonrpc", "2.0");
                out.add("error", error);
                conn.send(out.toString());
            }
        }
    }

    private void push(WebSocket conn, String subscriptionId, Stored stored) {
        JsonObject data = new JsonObject();
        data.addProperty("topic", stored.topic);
        data.addProperty("message", stored.message);
        data.addProperty("publishedAt", stored.publishedAt);
        data.addProperty("tag", stored.tag);
        JsonObject params = new JsonObject();
        params.addProperty("id", subscriptionId);
        params.add("data", data);
        JsonObject out = new JsonObject();
        out.addProperty("id", ids.incrementAndGet());
        out.addProperty("jsonrpc", "2.0");
        out.addProperty("method", "subscription");
        out.add("params", params);
        conn.send(out.toString());
    }

    private static void answer(WebSocket conn, JsonElement id, Object result) {
        JsonObject out = new JsonObject();
        out.add("id", id);
        out.addProperty("jsonrpc", "2.0");
        if (result instanceof Boolean b) out.addProperty("result", b);
        else out.addProperty("result", result.toString());
        conn.send(out.toString());
    }
}
