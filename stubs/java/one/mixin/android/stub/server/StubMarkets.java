/*
 * Backend stand-in (stubs/): the markets part of the API stand-in (unnamed.RouteService), served
 * from in-memory state by StubServer.route: GET markets answers the stand-in's markets (each a
 * markets row under its JSON names), the most traded first, each ranked by its market cap among
 * them, its 24h change taken from the price it had before its last update; GET markets/{asset id}
 * answers the market of the coin that lists the asset (404 when none does). The set starts empty;
 * a test (or a run) sets markets with put, and a coin's assets with putAssets.
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubMarkets {
    private static final class Coin {
        String name;
        String symbol;
        BigDecimal price;
        BigDecimal previousPrice;
        BigDecimal marketCap;
        BigDecimal volume;
        String updatedAt;
        final List<String> assetIds = new ArrayList<>();
    }

    private static final Map<String, Coin> coins = new LinkedHashMap<>();

    private StubMarkets() {
    }

    /** Sets a market (a new coin, or a coin's new price, cap and 24h volume). */
    public static synchronized void put(String coinId, String name, String symbol, String price, String marketCap, String volume) {
        Coin coin = coins.computeIfAbsent(coinId, id -> new Coin());
        coin.previousPrice = coin.price;
        coin.name = name;
        coin.symbol = symbol;
        coin.price = new BigDecimal(price);
        coin.marketCap = new BigDecimal(marketCap);
        coin.volume = new BigDecimal(volume);
        coin.updatedAt = StubState.now();
    }

    /** The coin's current price, or null when the stand-in has no market for it. */
    static synchronized BigDecimal price(String coinId) {
        Coin coin = coins.get(coinId);
        return coin == null ? null : coin.price;
    }

    /** Lists assets (asset ids) as the coin's, as its market's asset_ids. */
    public static synchronized void putAssets(String coinId, String... assetIds) {
        Coin coin = coins.get(coinId);
        for (String assetId : assetIds) {
            if (!coin.assetIds.contains(assetId)) coin.assetIds.add(assetId);
        }
    }

    /** Answers a markets request, or null when the path is not a markets one. */
    static synchronized JsonObject route(String method, String path, JsonElement in, String account) {
        if (!method.equals("GET") || !(path.equals("markets") || path.startsWith("markets/"))) return null;
        List<Map.Entry<String, Coin>> byCap = new ArrayList<>(coins.entrySet());
        byCap.sort(Comparator.comparing((Map.Entry<String, Coin> e) -> e.getValue().marketCap).reversed());
        if (path.startsWith("markets/")) {
            String assetId = path.substring("markets/".length());
            for (Map.Entry<String, Coin> e : coins.entrySet()) {
                if (e.getValue().assetIds.contains(assetId)) return StubServer.ok(market(e, byCap));
            }
            return StubServer.error(404, 10404, "market not found");
        }
        List<Map.Entry<String, Coin>> byVolume = new ArrayList<>(coins.entrySet());
        byVolume.sort(Comparator.comparing((Map.Entry<String, Coin> e) -> e.getValue().volume).reversed());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Coin> e : byVolume) {
            out.add(market(e, byCap));
        }
        return StubServer.ok(out);
    }

    /** A coin's market under the markets row's JSON names, ranked among [byCap]. */
    private static JsonObject market(Map.Entry<String, Coin> e, List<Map.Entry<String, Coin>> byCap) {
        {
            Coin c = e.getValue();
            BigDecimal before = c.previousPrice == null ? c.price : c.previousPrice;
            BigDecimal change = c.price.subtract(before);
            String percent = before.signum() == 0 ? "0"
                    : change.multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP).toPlainString();
            JsonObject m = new JsonObject();
            m.addProperty("coin_id", e.getKey());
            m.addProperty("name", c.name);
            m.addProperty("symbol", c.symbol);
            m.addProperty("icon_url", "");
            m.addProperty("current_price", c.price.toPlainString());
            m.addProperty("market_cap", c.marketCap.toPlainString());
            m.addProperty("market_cap_rank", String.valueOf(byCap.indexOf(e) + 1));
            m.addProperty("total_volume", c.volume.toPlainString());
            m.addProperty("high_24h", c.price.max(before).toPlainString());
            m.addProperty("low_24h", c.price.min(before).toPlainString());
            m.addProperty("price_change_24h", change.toPlainString());
            for (String k : new String[]{"price_change_percentage_1h", "price_change_percentage_7d", "price_change_percentage_30d",
                    "market_cap_change_24h", "market_cap_change_percentage_24h", "ath_change_percentage", "atl_change_percentage"}) {
                m.addProperty(k, "0");
            }
            m.addProperty("price_change_percentage_24h", percent);
            m.addProperty("circulating_supply", "0");
            m.addProperty("total_supply", "0");
            m.addProperty("max_supply", "0");
            m.addProperty("ath", c.price.max(before).toPlainString());
            m.addProperty("ath_date", c.updatedAt);
            m.addProperty("atl", c.price.min(before).toPlainString());
            m.addProperty("atl_date", c.updatedAt);
            JsonArray assets = new JsonArray();
            for (String assetId : c.assetIds) assets.add(assetId);
            m.add("asset_ids", assets);
            m.addProperty("sparkline_in_7d", "");
            m.addProperty("sparkline_in_24h", "");
            m.addProperty("updated_at", c.updatedAt);
            return m;
        }
    }
}
