/*
 * Backend stand-in (stubs/): the swap quote of the API stand-in (unnamed.RouteService), served by
 * StubServer: GET web3/quote with inputMint, outputMint, amount and source answers the quote of
 * swapping amount of the input asset for the output asset, computed from the stand-in's market
 * prices (StubMarkets, a coin id standing for its asset id): outAmount = amount * input price /
 * output price, price = input price / output price. An asset without a market, or an amount that
 * is not positive, gets an error answer.
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Map;

public final class StubSwap {
    private StubSwap() {
    }

    /** Answers GET web3/quote, or null when the request is not that one. */
    static JsonObject route(String method, String path, String query, String account) {
        if (!(method.equals("GET") && path.equals("web3/quote"))) return null;
        Map<String, String> q = StubServer.queryParams(query);
        String input = q.get("inputMint");
        String output = q.get("outputMint");
        BigDecimal inPrice = input == null ? null : StubMarkets.price(input);
        BigDecimal outPrice = output == null ? null : StubMarkets.price(output);
        if (inPrice == null || outPrice == null || outPrice.signum() == 0) {
            return StubServer.error(404, 10404, "no market for the pair");
        }
        BigDecimal amount = new BigDecimal(q.getOrDefault("amount", "0"));
        if (amount.signum() <= 0) return StubServer.error(400, 10002, "the amount must be positive");
        BigDecimal price = inPrice.divide(outPrice, MathContext.DECIMAL64);
        JsonObject o = new JsonObject();
        o.addProperty("inputMint", input);
        o.addProperty("inAmount", amount.toPlainString());
        o.addProperty("outputMint", output);
        o.addProperty("outAmount", amount.multiply(price, MathContext.DECIMAL64).stripTrailingZeros().toPlainString());
        o.addProperty("price", price.stripTrailingZeros().toPlainString());
        o.addProperty("source", q.getOrDefault("source", "mixin"));
        return StubServer.ok(o);
    }
}
