/*
 * Backend stand-in (stubs/): the TIP signer nodes. Each signer of the app's TIP configuration has
 * its address on the API host (external/tip/<name>); the app resolves that path against the API
 * base URL setting, so it reaches these. A node keeps, per watcher, how many signs it accepted
 * (counter) and when the first was (genesis), and answers a WATCH request from that state. A SIGN
 * request is signed by the account's identity key over its nonce, which must grow per identity; the node
 * then signs the identity key with its own key (go.tip.TipGo's stand-in scheme, the key from its name),
 * seals that to the request's identity and ephemeral, and counts the sign for the watcher. A request naming
 * an assignee (a PIN change: the new PIN's identity key) makes the node sign, for the assignee from then on,
 * the key it signs for the request's identity, so the TIP key stays through the change.
 * Signer requests carry no session token (they are not the account's API).
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubTip {
    private static final Pattern NODE = Pattern.compile("external/tip/([a-z]+)");
    /** node name -> watcher (hex) -> {counter, genesis} */
    private static final Map<String, Map<String, long[]>> NODES = new HashMap<>();
    /** node name -> identity (Base58) -> the last nonce it signed with */
    private static final Map<String, Map<String, Long>> NONCES = new HashMap<>();
    /** node name -> identity (Base58) -> the identity whose key the node signs for it (its assignor) */
    private static final Map<String, Map<String, String>> ASSIGNORS = new HashMap<>();

    private StubTip() {
    }

    static boolean isNode(String path) {
        return NODE.matcher(path).matches();
    }

    /** A sign the node [node] accepted for [watcher] (hex): its counter goes up by one. */
    public static synchronized void recordSign(String node, String watcher) {
        long[] entry = NODES.computeIfAbsent(node, k -> new HashMap<>())
                .computeIfAbsent(watcher, k -> new long[]{0, 0});
        if (entry[0] == 0) entry[1] = System.currentTimeMillis() * 1_000_000L;
        entry[0]++;
    }

    static synchronized JsonObject route(String method, String path, JsonElement in) {
        Matcher m = NODE.matcher(path);
        if (!m.matches() || !method.equals("POST")) return null;
        JsonObject req = in.getAsJsonObject();
        String action = req.has("action") ? req.get("action").getAsString() : "";
        if (!action.equals("WATCH") && !action.equals("SIGN")) return StubServer.error(400, 400, "unknown action " + action);
        String watcher = req.get("watcher").getAsString();
        if (!watcher.matches("[0-9a-f]{64}")) return StubServer.error(400, 400, "bad watcher");
        if (action.equals("SIGN")) return sign(m.group(1), watcher, req);
        long[] entry = NODES.getOrDefault(m.group(1), Map.of()).getOrDefault(watcher, new long[]{0, 0});
        JsonObject data = new JsonObject();
        data.addProperty("counter", entry[0]);
        data.addProperty("genesis", entry[1]);
        return StubServer.ok(data);
    }

    private static JsonObject sign(String node, String watcher, JsonObject req) {
        String identity = req.get("identity").getAsString();
        String ephemeral = req.get("ephemeral").getAsString();
        long nonce = req.get("nonce").getAsLong();
        String assignee = req.has("assignee") && !req.get("assignee").isJsonNull() ? req.get("assignee").getAsString() : "";
        try {
            byte[] point = org.bitcoinj.base.Base58.decode(identity);
            // pointVerify checks a signature over the UTF-8 bytes of its first argument: the request's message.
            go.tip.TipGo.pointVerify(identity + ephemeral + watcher + nonce + assignee, point, hex(req.get("signature").getAsString()));
            Map<String, Long> nonces = NONCES.computeIfAbsent(node, k -> new HashMap<>());
            if (nonce <= nonces.getOrDefault(identity, Long.MIN_VALUE)) return StubServer.error(403, 403, "nonce too small");
            nonces.put(identity, nonce);
            Map<String, String> assignors = ASSIGNORS.computeIfAbsent(node, k -> new HashMap<>());
            String assignor = assignors.getOrDefault(identity, identity);
            if (!assignee.isEmpty()) assignors.put(assignee, assignor);
            byte[] partial = go.tip.TipGo.signFromBytes(("tip node " + node).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    org.bitcoinj.base.Base58.decode(assignor));
            recordSign(node, watcher);
            JsonObject data = new JsonObject();
            data.addProperty("cipher", org.bouncycastle.util.encoders.Hex.toHexString(go.tip.TipGo.encrypt(identity, ephemeral, partial)));
            data.addProperty("counter", NODES.get(node).get(watcher)[0]);
            return StubServer.ok(data);
        } catch (RuntimeException e) {
            return StubServer.error(403, 403, "bad sign request");
        }
    }

    private static byte[] hex(String s) {
        return org.bouncycastle.util.encoders.Hex.decode(s);
    }
}
