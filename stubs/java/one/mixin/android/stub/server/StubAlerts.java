/*
 * Backend stand-in (stubs/): the price-alert part of the API stand-in (unnamed.RouteService), served
 * from in-memory state by StubServer.route: an account's alerts (GET prices/alerts), adding one
 * (POST prices/alerts, an AlertRequest body: coin, type, frequency and a positive value; it starts
 * "running") and pausing, resuming or deleting one (POST prices/alerts/{id}/{pause|resume|delete}).
 * Rows use the JSON names of the market_alerts rows.
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StubAlerts {
    private static final Pattern ALERT = Pattern.compile("prices/alerts/([^/]+)/(pause|resume|delete)");
    private static final Set<String> TYPES = Set.of("price_reached", "price_increased", "price_decreased",
            "percentage_increased", "percentage_decreased");
    private static final Map<String, JsonObject> alerts = new LinkedHashMap<>();
    private static final Map<String, String> owner = new LinkedHashMap<>();

    private StubAlerts() {
    }

    /** Answers an alert request of the account, or null when the path is not an alert one. */
    static synchronized JsonObject route(String method, String path, JsonElement in, String account) {
        boolean post = method.equals("POST");
        if (path.equals("prices/alerts") && method.equals("GET")) {
            JsonArray out = new JsonArray();
            alerts.forEach((id, a) -> {
                if (account.equals(owner.get(id))) out.add(a);
            });
            return StubServer.ok(out);
        }
        if (path.equals("prices/alerts") && post) {
            JsonObject req = in.getAsJsonObject();
            String type = req.has("type") ? req.get("type").getAsString() : "";
            if (!TYPES.contains(type)) return StubServer.error(400, 400, "unknown alert type " + type);
            String frequency = req.has("frequency") ? req.get("frequency").getAsString() : "";
            if (frequency.isBlank()) return StubServer.error(400, 400, "the frequency is missing");
            BigDecimal value;
            try {
                value = new BigDecimal(req.get("value").getAsString());
            } catch (RuntimeException e) {
                return StubServer.error(400, 400, "the value is not a number");
            }
            if (value.signum() <= 0) return StubServer.error(400, 400, "the value must be above zero");
            JsonObject alert = new JsonObject();
            String id = UUID.randomUUID().toString();
            alert.addProperty("alert_id", id);
            alert.addProperty("coin_id", req.get("coin_id").getAsString());
            alert.addProperty("type", type);
            alert.addProperty("frequency", frequency);
            alert.addProperty("status", "running");
            alert.addProperty("value", value.toPlainString());
            alert.addProperty("created_at", StubState.now());
            alerts.put(id, alert);
            owner.put(id, account);
            return StubServer.ok(alert);
        }
        Matcher m = ALERT.matcher(path);
        if (m.matches() && post) {
            String id = m.group(1);
            JsonObject alert = alerts.get(id);
            if (alert == null || !account.equals(owner.get(id))) return StubServer.error(404, 404, "alert " + id + " not found");
            switch (m.group(2)) {
                case "delete":
                    alerts.remove(id);
                    owner.remove(id);
                    return StubServer.ok(null);
                case "pause":
                    alert.addProperty("status", "paused");
                    return StubServer.ok(alert);
                default:
                    alert.addProperty("status", "running");
                    return StubServer.ok(alert);
            }
        }
        return null;
    }
}
