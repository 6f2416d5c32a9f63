/*
 * Backend stand-in (stubs/): the outputs (UTXO) part of the API stand-in (unnamed.OutputApi),
 * served from in-memory state by StubServer: GET safe/outputs with the members' hash, threshold,
 * offset, limit, state and asset, answering the outputs of those members (their receivers' hash
 * and threshold) in the state and of the asset from the offset's sequence on (as OutputApi reads it:
 * the sync asks again from the last sequence it stored), in sequence order, at most limit of them. The members' hash is SHA3-256 of the sorted ids joined, in hex, as
 * the app computes it (unnamed.MembersHash). A test puts outputs into the state with addOutput; each
 * gets the next sequence. Rows use the JSON names of the outputs rows.
 * Transfers (OutputApi.ghostKeys, OutputApi.postTransactions): a user's spend public key is known
 * once set with setSpendKey (an output added for that user then carries it as its key). POST
 * safe/keys answers, for each {receivers, index, hint}, the receivers' spend keys and a mask made
 * from hint and index. POST safe/transactions takes [{request_id, raw}] in the kernel stand-in's
 * signed form (go.kernel.KernelGo): each input must be an unspent output of the caller, signed over
 * the transaction hash by that output's key, and the inputs must add up to the outputs of the same
 * asset; the inputs become spent, each output becomes an unspent output of the user whose spend
 * key it carries (id: the name UUID of "hash:index", as the app names a change output), and the
 * transaction is kept by its request id (transaction) and answered as [{request_id,
 * transaction_hash, state}]; a request id already kept is answered again unchanged. An output
 * carrying "withdrawal" {address, tag} (the kernel stand-in's withdrawal form) leaves the network:
 * it counts in the sum and is kept as the transaction's withdrawal (withdrawal(hash)), no one's output.
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StubOutputs {
    private static final List<JsonObject> outputs = new ArrayList<>();
    private static long sequence;
    /** user id -> spend public key (hex) */
    private static final Map<String, String> spendKeys = new java.util.HashMap<>();
    /** request id -> the posted transaction {request_id, transaction_hash, raw_transaction, state, user_id} */
    private static final Map<String, JsonObject> transactions = new java.util.HashMap<>();
    /** transaction hash -> the withdrawal it makes */
    private static final Map<String, JsonObject> withdrawals = new java.util.HashMap<>();

    private StubOutputs() {
    }

    /**
     * Puts an unspent output of the asset, received by the account alone (threshold 1), into the
     * stand-in's state, with the next sequence; answers its id.
     */
    public static synchronized String addOutput(String account, String asset, String amount) {
        String id = UUID.randomUUID().toString();
        return add(id, sha3Hex(id), 0, account, asset, amount, sha3Hex("mask" + id), spendKeys.getOrDefault(account, sha3Hex("key" + id)));
    }

    /** The user's spend public key (hex), as the app derives it from the user's TIP key. */
    public static synchronized void setSpendKey(String user, String publicKeyHex) {
        spendKeys.put(user, publicKeyHex);
    }

    /** The transaction posted with the request id, or null. */
    public static synchronized JsonObject transaction(String requestId) {
        return transactions.get(requestId);
    }

    /** The withdrawal of the transaction with the hash ({address, tag, asset, amount, user_id, request_id}), or null. */
    public static synchronized JsonObject withdrawal(String transactionHash) {
        return withdrawals.get(transactionHash);
    }

    /** The output with the id, or null. */
    public static synchronized JsonObject output(String id) {
        for (JsonObject o : outputs) if (o.get("output_id").getAsString().equals(id)) return o;
        return null;
    }

    private static String add(String id, String hash, int index, String account, String asset, String amount, String mask, String key) {
        JsonObject o = new JsonObject();
        String now = StubState.now();
        o.addProperty("output_id", id);
        o.addProperty("transaction_hash", hash);
        o.addProperty("output_index", index);
        o.addProperty("asset", asset);
        o.addProperty("sequence", ++sequence);
        o.addProperty("amount", amount);
        o.addProperty("mask", mask);
        JsonArray keys = new JsonArray();
        keys.add(key);
        o.add("keys", keys);
        JsonArray receivers = new JsonArray();
        receivers.add(account);
        o.add("receivers", receivers);
        o.addProperty("receivers_hash", membersHash(List.of(account)));
        o.addProperty("receivers_threshold", 1);
        o.addProperty("extra", "");
        o.addProperty("state", "unspent");
        o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        o.addProperty("signed_by", "");
        o.addProperty("signed_at", "");
        o.addProperty("spent_at", "");
        outputs.add(o);
        return id;
    }

    /** Answers GET safe/outputs, POST safe/keys and POST safe/transactions, or null when the request is none of them. */
    static synchronized JsonObject route(String method, String path, String query, com.google.gson.JsonElement in, String account) {
        if (method.equals("POST") && path.equals("safe/keys")) return ghostKeys(in.getAsJsonArray());
        if (method.equals("POST") && path.equals("safe/transactions")) return transactions(in.getAsJsonArray(), account);
        if (!(method.equals("GET") && path.equals("safe/outputs"))) return null;
        Map<String, String> q = StubServer.queryParams(query);
        String members = q.get("members");
        if (members == null) return StubServer.error(400, 400, "the members are missing");
        // Only outputs the caller is among the receivers of are answered.
        long offset = q.containsKey("offset") ? Long.parseLong(q.get("offset")) : 0;
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 500;
        int threshold = q.containsKey("threshold") ? Integer.parseInt(q.get("threshold")) : 1;
        JsonArray out = new JsonArray();
        for (JsonObject o : outputs) {
            if (out.size() >= limit) break;
            if (!o.get("receivers_hash").getAsString().equals(members)) continue;
            if (o.get("receivers_threshold").getAsInt() != threshold) continue;
            if (!o.get("receivers").getAsJsonArray().toString().contains('"' + account + '"')) continue;
            if (o.get("sequence").getAsLong() < offset) continue;
            if (q.containsKey("state") && !o.get("state").getAsString().equals(q.get("state"))) continue;
            if (q.containsKey("asset") && !o.get("asset").getAsString().equals(q.get("asset"))) continue;
            out.add(o);
        }
        return StubServer.ok(out);
    }

    private static JsonObject ghostKeys(JsonArray requests) {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : requests) {
            JsonObject r = e.getAsJsonObject();
            JsonArray keys = new JsonArray();
            for (com.google.gson.JsonElement receiver : r.getAsJsonArray("receivers")) {
                String key = spendKeys.get(receiver.getAsString());
                if (key == null) return StubServer.error(404, 404, "no spend key of " + receiver.getAsString());
                keys.add(key);
            }
            JsonObject ghost = new JsonObject();
            ghost.addProperty("mask", sha3Hex("mask" + r.get("hint").getAsString() + r.get("index").getAsInt()));
            ghost.add("keys", keys);
            out.add(ghost);
        }
        return StubServer.ok(out);
    }

    private static JsonObject transactions(JsonArray requests, String account) {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : requests) {
            String requestId = e.getAsJsonObject().get("request_id").getAsString();
            JsonObject kept = transactions.get(requestId);
            if (kept == null) {
                String rawHex = e.getAsJsonObject().get("raw").getAsString();
                JsonObject signed = com.google.gson.JsonParser.parseString(new String(org.bouncycastle.util.encoders.Hex.decode(rawHex), StandardCharsets.UTF_8)).getAsJsonObject();
                byte[] payloadBytes = org.bouncycastle.util.encoders.Hex.decode(signed.get("payload").getAsString());
                String hash = go.kernel.KernelGo.hash(payloadBytes);
                JsonObject payload = com.google.gson.JsonParser.parseString(new String(payloadBytes, StandardCharsets.UTF_8)).getAsJsonObject();
                String asset = payload.get("asset").getAsString();
                JsonArray inputs = payload.getAsJsonArray("inputs");
                JsonArray signatures = signed.getAsJsonArray("signatures");
                if (signatures.size() != inputs.size()) return StubServer.error(400, 400, "unsigned inputs");
                List<JsonObject> spent = new ArrayList<>();
                java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                for (int i = 0; i < inputs.size(); i++) {
                    JsonObject ref = inputs.get(i).getAsJsonObject();
                    JsonObject o = null;
                    for (JsonObject c : outputs) {
                        if (c.get("transaction_hash").getAsString().equals(ref.get("hash").getAsString())
                                && c.get("output_index").getAsInt() == ref.get("index").getAsInt()) o = c;
                    }
                    if (o == null || !o.get("state").getAsString().equals("unspent") || !o.get("asset").getAsString().equals(asset)
                            || !o.get("receivers").getAsJsonArray().toString().contains('"' + account + '"')) {
                        return StubServer.error(400, 400, "input " + ref + " is not an unspent output of the account");
                    }
                    if (!verify(org.bouncycastle.util.encoders.Hex.decode(o.getAsJsonArray("keys").get(0).getAsString()),
                            org.bouncycastle.util.encoders.Hex.decode(hash), org.bouncycastle.util.encoders.Hex.decode(signatures.get(i).getAsString()))) {
                        return StubServer.error(403, 403, "bad signature of input " + i);
                    }
                    spent.add(o);
                    total = total.add(new java.math.BigDecimal(o.get("amount").getAsString()));
                }
                JsonArray outs = payload.getAsJsonArray("outputs");
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                List<String> owners = new ArrayList<>();
                for (com.google.gson.JsonElement oe : outs) {
                    sum = sum.add(new java.math.BigDecimal(oe.getAsJsonObject().get("amount").getAsString()));
                    if (oe.getAsJsonObject().has("withdrawal")) {
                        owners.add(null);
                        continue;
                    }
                    String key = oe.getAsJsonObject().getAsJsonArray("keys").get(0).getAsString();
                    String owner = null;
                    for (Map.Entry<String, String> k : spendKeys.entrySet()) if (k.getValue().equals(key)) owner = k.getKey();
                    if (owner == null) return StubServer.error(400, 400, "an output of no known spend key");
                    owners.add(owner);
                }
                if (total.compareTo(sum) != 0) return StubServer.error(400, 400, "inputs " + total + " != outputs " + sum);
                String now = StubState.now();
                for (JsonObject o : spent) {
                    o.addProperty("state", "spent");
                    o.addProperty("signed_by", hash);
                    o.addProperty("spent_at", now);
                    o.addProperty("updated_at", now);
                }
                for (int i = 0; i < outs.size(); i++) {
                    JsonObject oo = outs.get(i).getAsJsonObject();
                    if (owners.get(i) == null) {
                        JsonObject w = oo.getAsJsonObject("withdrawal").deepCopy();
                        w.addProperty("asset", asset);
                        w.addProperty("amount", oo.get("amount").getAsString());
                        w.addProperty("user_id", account);
                        w.addProperty("request_id", requestId);
                        withdrawals.put(hash, w);
                        continue;
                    }
                    String id = UUID.nameUUIDFromBytes((hash + ":" + i).getBytes(StandardCharsets.UTF_8)).toString();
                    add(id, hash, i, owners.get(i), asset, oo.get("amount").getAsString(), oo.get("mask").getAsString(), oo.getAsJsonArray("keys").get(0).getAsString());
                }
                kept = new JsonObject();
                kept.addProperty("request_id", requestId);
                kept.addProperty("transaction_hash", hash);
                kept.addProperty("raw_transaction", rawHex);
                kept.addProperty("state", "spent");
                kept.addProperty("user_id", account);
                transactions.put(requestId, kept);
            }
            JsonObject answer = new JsonObject();
            answer.add("request_id", kept.get("request_id"));
            answer.add("transaction_hash", kept.get("transaction_hash"));
            answer.add("state", kept.get("state"));
            out.add(answer);
        }
        return StubServer.ok(out);
    }

    private static boolean verify(byte[] publicKey, byte[] message, byte[] signature) {
        if (publicKey.length != 32 || signature.length != 64) return false;
        org.bouncycastle.crypto.signers.Ed25519Signer v = new org.bouncycastle.crypto.signers.Ed25519Signer();
        v.init(false, new org.bouncycastle.crypto.params.Ed25519PublicKeyParameters(publicKey, 0));
        v.update(message, 0, message.length);
        return v.verifySignature(signature);
    }

    /** SHA3-256 of the sorted member ids joined, in lowercase hex. */
    static String membersHash(List<String> members) {
        List<String> sorted = new ArrayList<>(members);
        Collections.sort(sorted);
        return sha3Hex(String.join("", sorted));
    }

    private static String sha3Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA3-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
