/*
 * Backend stand-in (stubs/): the parts of the API stand-in that home's start-up jobs read, served
 * from in-memory state by StubServer.route: GET fiats (the fiat rates against the US dollar),
 * GET external/schemes (the link prefixes the app opens inside itself), GET circles,
 * GET safe/accounts and GET wallets (the asking account's circles, safe wallets and web3 wallets,
 * as rows under their JSON names; the sticker albums are StubStickers'), GET
 * inscriptions/items/{hash} and inscriptions/collections/{hash}, and the account's one-time
 * prekeys: POST signal/keys adds them, GET signal/keys/count counts them. A circle's conversations:
 * GET circles/{id}/conversations lists them, POST circles/{id}/conversations adds (action ADD) or
 * removes (REMOVE) the named ones and answers the list; only the asking account's own circles
 * (404 otherwise). All start empty; a test
 * (or a run) sets them with the put methods (putFiat, putWallet, putCircle…).
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubStartup {
    private static final Map<String, Double> fiats = new LinkedHashMap<>();
    private static final List<String> schemes = new ArrayList<>();
    private static final Map<String, Map<String, JsonObject>> circles = new LinkedHashMap<>();
    /** Each circle's conversations (circle id to conversation id to row). */
    private static final Map<String, Map<String, JsonObject>> circleConversations = new LinkedHashMap<>();

    private static final Map<String, Map<String, JsonObject>> safeAccounts = new LinkedHashMap<>();
    private static final Map<String, Map<String, JsonObject>> wallets = new LinkedHashMap<>();
    private static final Map<String, JsonObject> inscriptions = new LinkedHashMap<>();
    private static final Map<String, JsonObject> collections = new LinkedHashMap<>();
    private static final Map<String, Map<Integer, String>> preKeys = new LinkedHashMap<>();

    private StubStartup() {
    }

    public static synchronized void putScheme(String scheme) {
        if (!schemes.contains(scheme)) schemes.add(scheme);
    }

    /** An inscription (inscriptions/items/{hash}) or a collection (inscriptions/collections/{hash}) as the server answers it. */
    public static synchronized void putInscription(String hash, JsonObject row, boolean collection) {
        (collection ? collections : inscriptions).put(hash, row);
    }

    public static synchronized void putCircle(String account, String circleId, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("circle_id", circleId);
        c.addProperty("name", name);
        c.addProperty("created_at", StubState.now());
        circles.computeIfAbsent(account, k -> new LinkedHashMap<>()).put(circleId, c);
    }

    /** Puts a fiat currency's rate against the US dollar. */
    public static synchronized void putFiat(String code, double rate) {
        fiats.put(code, rate);
    }

    /** Puts a wallet (its id and name) into an account's safe wallets (safe) or its web3 wallets. */
    public static synchronized void putWallet(String account, boolean safe, String walletId, String name) {
        JsonObject w = new JsonObject();
        w.addProperty("wallet_id", walletId);
        w.addProperty("name", name);
        w.addProperty("category", safe ? "mixin_safe" : "classic");
        w.addProperty("created_at", StubState.now());
        w.addProperty("updated_at", StubState.now());
        (safe ? safeAccounts : wallets).computeIfAbsent(account, k -> new LinkedHashMap<>()).put(walletId, w);
    }

    /** Takes a wallet out of an account's web3 wallets (deleted elsewhere). */
    public static synchronized void removeWallet(String account, String walletId) {
        wallets.getOrDefault(account, new LinkedHashMap<>()).remove(walletId);
    }

    /** The one-time prekeys an account has handed the server (key id to public key). */
    public static synchronized Map<Integer, String> preKeys(String account) {
        return new LinkedHashMap<>(preKeys.getOrDefault(account, Map.of()));
    }

    /** Puts a conversation (userId: a contact's chat's user, or null) into an account's circle. */
    public static synchronized void putCircleConversation(String circleId, String conversationId, String userId) {
        JsonObject row = new JsonObject();
        row.addProperty("conversation_id", conversationId);
        row.addProperty("circle_id", circleId);
        row.addProperty("user_id", userId);
        row.addProperty("created_at", StubState.now());
        circleConversations.computeIfAbsent(circleId, k -> new LinkedHashMap<>()).put(conversationId, row);
    }

    /** Answers one of these requests, or null when the path is not one of them. */
    static synchronized JsonObject route(String method, String path, JsonElement in, String account) {
        if (path.startsWith("circles/") && path.endsWith("/conversations")) {
            String circleId = path.substring("circles/".length(), path.length() - "/conversations".length());
            if (!circles.getOrDefault(account, Map.of()).containsKey(circleId)) {
                return StubServer.error(404, 404, path + " not found");
            }
            if (method.equals("POST")) {
                for (JsonElement e : in.getAsJsonArray()) {
                    JsonObject request = e.getAsJsonObject();
                    String conversationId = request.get("conversation_id").getAsString();
                    if (request.get("action").getAsString().equals("REMOVE")) {
                        circleConversations.getOrDefault(circleId, new LinkedHashMap<>()).remove(conversationId);
                    } else {
                        JsonElement user = request.get("user_id");
                        putCircleConversation(circleId, conversationId, user == null || user.isJsonNull() ? null : user.getAsString());
                    }
                }
            } else if (!method.equals("GET")) {
                return null;
            }
            JsonArray rows = new JsonArray();
            circleConversations.getOrDefault(circleId, Map.of()).values().forEach(r -> rows.add(r.deepCopy()));
            return StubServer.ok(rows);
        }
        if (method.equals("POST") && path.equals("signal/keys")) {
            Map<Integer, String> own = preKeys.computeIfAbsent(account, k -> new LinkedHashMap<>());
            for (JsonElement k : in.getAsJsonObject().getAsJsonArray("one_time_pre_keys")) {
                own.put(k.getAsJsonObject().get("key_id").getAsInt(), k.getAsJsonObject().get("pub_key").getAsString());
            }
            return StubServer.ok(null);
        }
        if (!method.equals("GET")) return null;
        JsonArray out = new JsonArray();
        if (path.startsWith("inscriptions/items/") || path.startsWith("inscriptions/collections/")) {
            String hash = path.substring(path.lastIndexOf('/') + 1);
            JsonObject row = (path.startsWith("inscriptions/items/") ? inscriptions : collections).get(hash);
            return row == null ? StubServer.error(404, 404, path + " not found") : StubServer.ok(row);
        }
        switch (path) {
            case "fiats":
                fiats.forEach((code, rate) -> {
                    JsonObject f = new JsonObject();
                    f.addProperty("code", code);
                    f.addProperty("rate", rate);
                    out.add(f);
                });
                return StubServer.ok(out);
            case "external/schemes":
                schemes.forEach(out::add);
                return StubServer.ok(out);
            case "circles":
                circles.getOrDefault(account, Map.of()).values().forEach(out::add);
                return StubServer.ok(out);
            case "safe/accounts":
                safeAccounts.getOrDefault(account, Map.of()).values().forEach(out::add);
                return StubServer.ok(out);
            case "wallets":
                wallets.getOrDefault(account, Map.of()).values().forEach(out::add);
                return StubServer.ok(out);
            case "signal/keys/count":
                JsonObject count = new JsonObject();
                count.addProperty("one_time_pre_keys_count", preKeys.getOrDefault(account, Map.of()).size());
                return StubServer.ok(count);
            default:
                return null;
        }
    }
}
