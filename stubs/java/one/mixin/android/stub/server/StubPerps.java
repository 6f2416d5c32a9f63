/*
 * Backend stand-in (stubs/): the perpetual-futures part of the API stand-in (unnamed.MarketApi),
 * served from in-memory state by StubServer.route: an account's positions (GET perps/positions) and
 * orders (GET perps/orders), opening an order (POST perps/orders, an OpenOrderRequest body: the
 * margin "amount" times "leverage" buys quantity at the market's mark price) and closing a position
 * (POST perps/positions/close, a CloseOrderRequest body: the quantity is sold at the mark price and
 * the realized PnL booked on a close order) and setting an open position's take-profit / stop-loss
 * prices (POST perps/positions/tpsl, an UpdateTpSlRequest body: a price left out stays, an empty one
 * is cleared; a take-profit must lie on the gaining side of the mark price, a stop-loss on the losing
 * side or at it, for a long as for a short) and adding or taking an open position's margin (POST perps/positions/margin, a
 * PerpsMarginRequest body: the liquidation price moves with the margin). Mark prices are the
 * stand-in's market feed, set with setMarkPrice; an order posted again with its order_id is answered as taken, not opened twice; positions' mark price and unrealized PnL are computed from it when read. Rows use
 * the JSON names of the perps database's positions and perps_orders rows.
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class StubPerps {
    private static final Map<String, BigDecimal> markPrices = new LinkedHashMap<>();
    private static final Map<String, JsonObject> positions = new LinkedHashMap<>();
    private static final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private static final Map<String, String> owner = new LinkedHashMap<>();

    private StubPerps() {
    }

    /** Sets the market feed's mark price of a market (positions opened or read later use it). */
    public static synchronized void setMarkPrice(String marketId, String price) {
        markPrices.put(marketId, new BigDecimal(price));
    }

    /** Drops a position from the state (as one settled outside the app): the API lists it no more. */
    public static synchronized void removePosition(String positionId) {
        positions.remove(positionId);
        owner.remove(positionId);
    }

    /** Answers a perps request of the account, or null when the path is not a perps one. */
    static synchronized JsonObject route(String method, String path, JsonElement in, String account) {
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (path.equals("perps/positions") && get) {
            JsonArray out = new JsonArray();
            positions.forEach((id, p) -> {
                if (account.equals(owner.get(id))) out.add(marked(p));
            });
            return StubServer.ok(out);
        }
        if (path.equals("perps/orders") && get) {
            JsonArray out = new JsonArray();
            orders.forEach((id, o) -> {
                if (account.equals(owner.get(id))) out.add(o);
            });
            return StubServer.ok(out);
        }
        if (path.equals("perps/orders") && post) return open(in.getAsJsonObject(), account);
        if (path.equals("perps/positions/close") && post) return close(in.getAsJsonObject(), account);
        if (path.equals("perps/positions/tpsl") && post) return tpSl(in.getAsJsonObject(), account);
        if (path.equals("perps/positions/margin") && post) return margin(in.getAsJsonObject(), account);
        return null;
    }

    private static JsonObject open(JsonObject req, String account) {
        // An order id already taken is that order (a retry after a lost answer), not a second one.
        JsonElement taken = req.get("order_id");
        if (taken != null && !taken.isJsonNull() && account.equals(owner.get(taken.getAsString()))) return StubServer.ok(orders.get(taken.getAsString()));
        String marketId = req.get("market_id").getAsString();
        BigDecimal price = markPrices.get(marketId);
        if (price == null) return StubServer.error(400, 400, "market " + marketId + " has no price");
        BigDecimal margin = new BigDecimal(req.get("amount").getAsString());
        int leverage = req.get("leverage").getAsInt();
        String side = req.get("side").getAsString();
        if (margin.signum() <= 0 || leverage < 1) return StubServer.error(400, 400, "amount and leverage must be positive");
        BigDecimal quantity = margin.multiply(BigDecimal.valueOf(leverage)).divide(price, 8, RoundingMode.DOWN).stripTrailingZeros();
        String now = StubState.now();
        String positionId = UUID.randomUUID().toString();
        // A long is liquidated when the price falls by 1/leverage, a short when it rises by that much.
        BigDecimal move = price.divide(BigDecimal.valueOf(leverage), MathContext.DECIMAL64);
        BigDecimal liquidation = long_(side) ? price.subtract(move) : price.add(move);
        JsonObject p = new JsonObject();
        p.addProperty("position_id", positionId);
        p.addProperty("market_id", marketId);
        p.addProperty("side", side);
        p.addProperty("quantity", quantity.toPlainString());
        p.addProperty("entry_price", price.toPlainString());
        p.addProperty("margin", margin.toPlainString());
        p.addProperty("leverage", leverage);
        p.addProperty("state", "open");
        p.addProperty("settle_asset_id", req.get("asset_id").getAsString());
        p.addProperty("open_pay_amount", margin.toPlainString());
        p.addProperty("open_pay_asset_id", req.get("asset_id").getAsString());
        copy(req, p, "take_profit_price");
        copy(req, p, "stop_loss_price");
        p.addProperty("liquidation_price", liquidation.stripTrailingZeros().toPlainString());
        p.addProperty("bot_id", "");
        p.addProperty("wallet_id", req.get("wallet_id").getAsString());
        p.addProperty("created_at", now);
        p.addProperty("updated_at", now);
        positions.put(positionId, p);
        owner.put(positionId, account);
        String orderId = req.has("order_id") && !req.get("order_id").isJsonNull()
                ? req.get("order_id").getAsString() : UUID.randomUUID().toString();
        JsonObject order = order(orderId, p, "open", quantity, margin, price, BigDecimal.ZERO, BigDecimal.ZERO, now);
        order.addProperty("close_price", "");
        orders.put(orderId, order);
        owner.put(orderId, account);
        return StubServer.ok(order);
    }

    private static JsonObject close(JsonObject req, String account) {
        String positionId = req.get("position_id").getAsString();
        JsonObject p = positions.get(positionId);
        if (p == null || !account.equals(owner.get(positionId)) || !p.get("state").getAsString().equals("open")) {
            return StubServer.error(404, 404, "open position " + positionId + " not found");
        }
        BigDecimal held = new BigDecimal(p.get("quantity").getAsString());
        BigDecimal quantity = new BigDecimal(req.get("quantity").getAsString());
        if (quantity.signum() <= 0 || quantity.compareTo(held) > 0) {
            return StubServer.error(400, 400, "quantity must be above zero and at most " + held.toPlainString());
        }
        BigDecimal price = markPrices.get(p.get("market_id").getAsString());
        BigDecimal entry = new BigDecimal(p.get("entry_price").getAsString());
        BigDecimal margin = new BigDecimal(p.get("margin").getAsString());
        BigDecimal pnl = pnl(p.get("side").getAsString(), entry, price, quantity);
        BigDecimal releasedMargin = margin.multiply(quantity).divide(held, MathContext.DECIMAL64);
        BigDecimal roe = releasedMargin.signum() == 0 ? BigDecimal.ZERO : pnl.divide(releasedMargin, 4, RoundingMode.HALF_EVEN);
        String now = StubState.now();
        BigDecimal left = held.subtract(quantity);
        p.addProperty("quantity", left.stripTrailingZeros().toPlainString());
        p.addProperty("margin", margin.subtract(releasedMargin).stripTrailingZeros().toPlainString());
        if (left.signum() == 0) p.addProperty("state", "closed");
        p.addProperty("updated_at", now);
        String orderId = UUID.randomUUID().toString();
        JsonObject order = order(orderId, p, "close", quantity, releasedMargin, entry, pnl, roe, now);
        order.addProperty("close_price", price.toPlainString());
        orders.put(orderId, order);
        owner.put(orderId, account);
        return StubServer.ok(order);
    }

    private static JsonObject tpSl(JsonObject req, String account) {
        String positionId = req.get("position_id").getAsString();
        JsonObject p = positions.get(positionId);
        if (p == null || !account.equals(owner.get(positionId)) || !p.get("state").getAsString().equals("open")) {
            return StubServer.error(404, 404, "open position " + positionId + " not found");
        }
        BigDecimal mark = markPrices.get(p.get("market_id").getAsString());
        boolean isLong = long_(p.get("side").getAsString());
        for (String name : new String[] {"take_profit_price", "stop_loss_price"}) {
            JsonElement v = req.get(name);
            if (v == null || v.isJsonNull() || v.getAsString().isEmpty()) continue;
            BigDecimal price;
            try {
                price = new BigDecimal(v.getAsString());
            } catch (NumberFormatException e) {
                return StubServer.error(400, 400, name + " is not a number");
            }
            // Above the mark price gains for a long, below it for a short; the mark price itself gains for neither.
            boolean gains = isLong ? price.compareTo(mark) > 0 : price.compareTo(mark) < 0;
            if (price.signum() <= 0 || gains != name.equals("take_profit_price")) {
                return StubServer.error(400, 400, name + " " + v.getAsString() + " is on the wrong side of " + mark.toPlainString());
            }
        }
        for (String name : new String[] {"take_profit_price", "stop_loss_price"}) {
            JsonElement v = req.get(name);
            if (v == null || v.isJsonNull()) continue;
            if (v.getAsString().isEmpty()) p.remove(name);
            else p.addProperty(name, v.getAsString());
        }
        p.addProperty("updated_at", StubState.now());
        return StubServer.ok(marked(p));
    }

    /**
     * Adds margin to an open position or takes it ("increase" false): the liquidation price lies
     * where the loss eats the margin (entry price less margin per unit for a long, plus for a short);
     * margin is not taken below that price reaching the mark price.
     */
    private static JsonObject margin(JsonObject req, String account) {
        String positionId = req.get("position_id").getAsString();
        JsonObject p = positions.get(positionId);
        if (p == null || !account.equals(owner.get(positionId)) || !p.get("state").getAsString().equals("open")) {
            return StubServer.error(404, 404, "open position " + positionId + " not found");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.get("amount").getAsString());
        } catch (NumberFormatException e) {
            return StubServer.error(400, 400, "amount is not a number");
        }
        if (amount.signum() <= 0) return StubServer.error(400, 400, "amount must be positive");
        BigDecimal margin = new BigDecimal(p.get("margin").getAsString());
        BigDecimal changed = req.get("increase").getAsBoolean() ? margin.add(amount) : margin.subtract(amount);
        boolean isLong = long_(p.get("side").getAsString());
        BigDecimal perUnit = changed.divide(new BigDecimal(p.get("quantity").getAsString()), MathContext.DECIMAL64);
        BigDecimal entry = new BigDecimal(p.get("entry_price").getAsString());
        BigDecimal liquidation = isLong ? entry.subtract(perUnit) : entry.add(perUnit);
        BigDecimal mark = markPrices.get(p.get("market_id").getAsString());
        if (changed.signum() <= 0 || (isLong ? liquidation.compareTo(mark) >= 0 : liquidation.compareTo(mark) <= 0)) {
            BigDecimal loss = (isLong ? entry.subtract(mark) : mark.subtract(entry)).multiply(new BigDecimal(p.get("quantity").getAsString()));
            return StubServer.error(400, 400, "margin must stay above " + loss.max(BigDecimal.ZERO).stripTrailingZeros().toPlainString());
        }
        p.addProperty("margin", changed.stripTrailingZeros().toPlainString());
        p.addProperty("liquidation_price", liquidation.stripTrailingZeros().toPlainString());
        p.addProperty("updated_at", StubState.now());
        return StubServer.ok(marked(p));
    }

    private static JsonObject order(String orderId, JsonObject p, String type, BigDecimal quantity, BigDecimal margin,
                                    BigDecimal entry, BigDecimal pnl, BigDecimal roe, String now) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orderId);
        o.addProperty("position_id", p.get("position_id").getAsString());
        o.addProperty("market_id", p.get("market_id").getAsString());
        o.addProperty("side", p.get("side").getAsString());
        o.addProperty("order_type", type);
        o.addProperty("status", "filled");
        o.addProperty("leverage", p.get("leverage").getAsInt());
        o.addProperty("quantity", quantity.stripTrailingZeros().toPlainString());
        o.addProperty("pay_amount", margin.stripTrailingZeros().toPlainString());
        o.addProperty("margin_amount", margin.stripTrailingZeros().toPlainString());
        o.addProperty("fee_amount", "0");
        o.addProperty("entry_price", entry.toPlainString());
        o.addProperty("realized_pnl", pnl.stripTrailingZeros().toPlainString());
        o.addProperty("roe", roe.stripTrailingZeros().toPlainString());
        o.addProperty("net_realized_pnl", pnl.stripTrailingZeros().toPlainString());
        o.addProperty("net_roe", roe.stripTrailingZeros().toPlainString());
        o.addProperty("profit_share_amount", "0");
        o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        return o;
    }

    /** The position with its mark price, unrealized PnL and ROE at the current mark price. */
    private static JsonObject marked(JsonObject p) {
        JsonObject out = p.deepCopy();
        BigDecimal price = markPrices.get(p.get("market_id").getAsString());
        BigDecimal entry = new BigDecimal(p.get("entry_price").getAsString());
        BigDecimal quantity = new BigDecimal(p.get("quantity").getAsString());
        BigDecimal margin = new BigDecimal(p.get("margin").getAsString());
        BigDecimal pnl = pnl(p.get("side").getAsString(), entry, price, quantity);
        out.addProperty("mark_price", price.toPlainString());
        out.addProperty("unrealized_pnl", pnl.stripTrailingZeros().toPlainString());
        out.addProperty("roe", margin.signum() == 0 ? "0"
                : pnl.divide(margin, 4, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString());
        return out;
    }

    private static BigDecimal pnl(String side, BigDecimal entry, BigDecimal price, BigDecimal quantity) {
        BigDecimal diff = price.subtract(entry).multiply(quantity);
        return long_(side) ? diff : diff.negate();
    }

    private static boolean long_(String side) {
        return side.equalsIgnoreCase("long") || side.equalsIgnoreCase("buy");
    }

    private static void copy(JsonObject from, JsonObject to, String name) {
        JsonElement v = from.get(name);
        if (v != null && !v.isJsonNull()) to.add(name, v);
    }
}
