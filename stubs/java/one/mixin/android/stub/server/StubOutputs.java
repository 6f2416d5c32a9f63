/*
 * Backend stand-in (stubs/): the outputs (UTXO) part of the API stand-in (unnamed.OutputApi),
 * served from in-memory state by StubServer: GET safe/outputs with the members' hash, threshold,
 * offset, limit, state and asset, answering the outputs of those members (their receivers' hash
 * and threshold) in the state and of the asset from the offset's sequence on (as OutputApi reads it:
 * the sync asks again from the last sequence it stored), in sequence order, at most limit of them. The members' hash is SHA3-256 of the sorted ids joined, in hex, as
 * the app computes it (unnamed.MembersHash). Outputs are made by kernel transactions, which the Go
 * stand-in can't sign, so a test puts them into the state with addOutput; each gets the next
 * sequence. Rows use the JSON names of the outputs rows.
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

    private StubOutputs() {
    }

    /**
     * Puts an unspent output of the asset, received by the account alone (threshold 1), into the
     * stand-in's state, with the next sequence; answers its id.
     */
    public static synchronized String addOutput(String account, String asset, String amount) {
        JsonObject o = new JsonObject();
        String id = UUID.randomUUID().toString();
        String now = StubState.now();
        o.addProperty("output_id", id);
        o.addProperty("transaction_hash", sha3Hex(id));
        o.addProperty("output_index", 0);
        o.addProperty("asset", asset);
        o.addProperty("sequence", ++sequence);
        o.addProperty("amount", amount);
        o.addProperty("mask", sha3Hex("mask" + id));
        JsonArray keys = new JsonArray();
        keys.add(sha3Hex("key" + id));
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

    /** Answers GET safe/outputs, or null when the request is not that one. */
    static synchronized JsonObject route(String method, String path, String query, String account) {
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
