/*
 * Backend stand-in (stubs/): the account's PIN check of the API stand-in (unnamed.AccountService
 * verifyPin), served by StubServer for signed requests only: POST pin/verify with {"pin_base64"}
 * answers the account (as GET me does) when the PIN is the one set for the account, else the
 * "PIN incorrect" error (20119). The stand-in keeps only the SHA-256 of each account's PIN; a
 * PIN is set for an account with setPin, or by the account itself with POST pin/update (the PIN
 * setup, TipActivity; see update), and an account without one has every PIN refused. In the real service the PIN travels encrypted with
 * the account's PIN key, which this build does not have (see README); the path is this build's.
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class StubPin {
    /** account id -> SHA-256 of its PIN */
    private static final Map<String, byte[]> PINS = new HashMap<>();

    private StubPin() {
    }

    /** Sets the PIN of the account [accountId]. */
    public static synchronized void setPin(String accountId, String pin) {
        PINS.put(accountId, sha256(pin.getBytes(StandardCharsets.UTF_8)));
    }

    /** Whether the account [accountId] has a PIN set (its user's has_pin). */
    static synchronized boolean hasPin(String accountId) {
        return PINS.containsKey(accountId);
    }

    /** Answers POST pin/verify for the signed-in [account], or null when the request is not that one. */
    static synchronized JsonObject route(String method, String path, JsonElement in, String account) {
        if (method.equals("POST") && path.equals("pin/update") && account != null) return update(in.getAsJsonObject(), account);
        if (!(method.equals("POST") && path.equals("pin/verify")) || account == null) return null;
        JsonObject req = in.getAsJsonObject();
        if (!req.has("pin_base64")) return StubServer.error(400, 10002, "pin_base64 is required");
        byte[] pin = Base64.getDecoder().decode(req.get("pin_base64").getAsString());
        byte[] stored = PINS.get(account);
        if (stored == null || !MessageDigest.isEqual(stored, sha256(pin))) {
            return StubServer.error(202, 20119, "PIN incorrect");
        }
        StubState s = StubServer.state;
        synchronized (s) {
            return StubServer.ok(s.accountUser(account, account));
        }
    }

    /**
     * POST pin/update (AccountService.updatePin, the PIN setup) with {"pin_base64", "old_pin_base64"}: sets
     * the account's PIN; an account with a PIN must send it as the old one, else "PIN incorrect" (20119).
     * Answers the account (has_pin true).
     */
    private static JsonObject update(JsonObject req, String account) {
        if (!req.has("pin_base64")) return StubServer.error(400, 10002, "pin_base64 is required");
        byte[] pin = Base64.getDecoder().decode(req.get("pin_base64").getAsString());
        if (pin.length != 6) return StubServer.error(400, 10002, "the PIN has 6 digits");
        byte[] stored = PINS.get(account);
        if (stored != null) {
            JsonElement old = req.get("old_pin_base64");
            if (old == null || old.isJsonNull()
                    || !MessageDigest.isEqual(stored, sha256(Base64.getDecoder().decode(old.getAsString())))) {
                return StubServer.error(202, 20119, "PIN incorrect");
            }
        }
        PINS.put(account, sha256(pin));
        StubState s = StubServer.state;
        synchronized (s) {
            return StubServer.ok(s.accountUser(account, account));
        }
    }

    private static byte[] sha256(byte[] in) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(in);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
