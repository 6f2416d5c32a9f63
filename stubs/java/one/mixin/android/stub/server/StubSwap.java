/*
 * Backend stand-in (stubs/): the swap quote of the API stand-in (unnamed.RouteService), served by
 * StubServer: GET web3/quote with inputMint, outputMint, amount and source answers the quote of
 * swapping amount of the input asset for the output asset, computed from the stand-in's market
 * prices (StubMarkets, a coin id standing for its asset id): outAmount = amount * input price /
 * output price, price = input price / output price. An asset without a market, or an amount that
 * is not positive, gets an error answer.
 * POST web3/swap (a SwapRequest body) makes an order of the same quote for the payer: its payment is
 * a pay link (tx) naming the stand-in's swap receiver (SWAP_USER, whose spend key it sets in
 * StubOutputs), the asset, the input amount, the order's memo and trace (the order's id). GET
 * web3/swap/orders/{id} answers the payer's order, settled on that read once the payment is held
 * (StubOutputs.transaction(trace), its extra the order's memo, whose first output went to the receiver
 * with the input amount):
 * then the output amount of the quote becomes an unspent output of the payer and the order's state
 * is success. Orders use the field names of the app's orders rows (unnamed.Order). Paths this build's.
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class StubSwap {
    /** The user the swaps' payments go to. */
    public static final String SWAP_USER = UUID.nameUUIDFromBytes("stub swap".getBytes(StandardCharsets.UTF_8)).toString();
    /** order id -> the order (the orders row's fields) */
    private static final Map<String, JsonObject> orders = new HashMap<>();
    /** order id -> the memo its payment carries */
    private static final Map<String, String> memos = new HashMap<>();

    private StubSwap() {
    }

    /** Answers GET web3/quote, POST web3/swap and GET web3/swap/orders/{id}, or null when the request is none of them. */
    static JsonObject route(String method, String path, String query, com.google.gson.JsonElement in, String account) {
        if (method.equals("POST") && path.equals("web3/swap")) return swap(in.getAsJsonObject(), account);
        if (method.equals("GET") && path.startsWith("web3/swap/orders/")) return order(path.substring("web3/swap/orders/".length()), account);
        if (!(method.equals("GET") && path.equals("web3/quote"))) return null;
        Map<String, String> q = StubServer.queryParams(query);
        return quote(q.get("inputMint"), q.get("outputMint"), q.getOrDefault("amount", "0"), q.getOrDefault("source", "mixin"));
    }

    private static JsonObject quote(String input, String output, String amountText, String source) {
        BigDecimal inPrice = input == null ? null : StubMarkets.price(input);
        BigDecimal outPrice = output == null ? null : StubMarkets.price(output);
        if (inPrice == null || outPrice == null || outPrice.signum() == 0) {
            return StubServer.error(404, 10404, "no market for the pair");
        }
        BigDecimal amount = new BigDecimal(amountText);
        if (amount.signum() <= 0) return StubServer.error(400, 10002, "the amount must be positive");
        BigDecimal price = inPrice.divide(outPrice, MathContext.DECIMAL64);
        JsonObject o = new JsonObject();
        o.addProperty("inputMint", input);
        o.addProperty("inAmount", amount.toPlainString());
        o.addProperty("outputMint", output);
        o.addProperty("outAmount", amount.multiply(price, MathContext.DECIMAL64).stripTrailingZeros().toPlainString());
        o.addProperty("price", price.stripTrailingZeros().toPlainString());
        o.addProperty("source", source);
        return StubServer.ok(o);
    }

    private static synchronized JsonObject swap(JsonObject request, String account) {
        String input = request.get("inputMint").getAsString();
        String output = request.get("outputMint").getAsString();
        JsonObject quoted = quote(input, output, request.get("inputAmount").getAsString(), request.get("source").getAsString());
        if (!quoted.has("data")) return quoted;
        JsonObject q = quoted.getAsJsonObject("data");
        byte[] seed = new byte[32];
        System.arraycopy(SWAP_USER.getBytes(StandardCharsets.UTF_8), 0, seed, 0, 32);
        StubOutputs.setSpendKey(SWAP_USER, org.bouncycastle.util.encoders.Hex.toHexString(
                new org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().getEncoded()));
        String orderId = UUID.randomUUID().toString();
        String memo = "swap " + orderId;
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("walletId", request.has("walletId") && !request.get("walletId").isJsonNull() ? request.get("walletId").getAsString() : account);
        order.addProperty("userId", account);
        order.addProperty("payAssetId", input);
        order.addProperty("receiveAssetId", output);
        order.addProperty("payAmount", q.get("inAmount").getAsString());
        order.addProperty("payTraceId", orderId);
        order.addProperty("state", "pending");
        order.addProperty("createdAt", StubState.now());
        order.addProperty("orderType", "swap");
        order.addProperty("price", q.get("price").getAsString());
        order.addProperty("expectedReceiveAmount", q.get("outAmount").getAsString());
        orders.put(orderId, order);
        memos.put(orderId, memo);
        JsonObject o = new JsonObject();
        o.addProperty("tx", "https://pay.example/pay/" + SWAP_USER + "?asset=" + input + "&amount=" + q.get("inAmount").getAsString()
                + "&memo=" + memo.replace(" ", "%20") + "&trace=" + orderId);
        o.addProperty("source", q.get("source").getAsString());
        o.addProperty("displayUserId", SWAP_USER);
        o.add("quote", q);
        return StubServer.ok(o);
    }

    private static synchronized JsonObject order(String orderId, String account) {
        JsonObject order = orders.get(orderId);
        if (order == null || !order.get("userId").getAsString().equals(account)) return StubServer.error(404, 404, "no such order");
        JsonObject paid = StubOutputs.transaction(order.get("payTraceId").getAsString());
        if (order.get("state").getAsString().equals("pending") && paid != null) {
            String hash = paid.get("transaction_hash").getAsString();
            JsonObject first = StubOutputs.output(UUID.nameUUIDFromBytes((hash + ":0").getBytes(StandardCharsets.UTF_8)).toString());
            JsonObject signed = com.google.gson.JsonParser.parseString(new String(org.bouncycastle.util.encoders.Hex.decode(
                    paid.get("raw_transaction").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject payload = com.google.gson.JsonParser.parseString(new String(org.bouncycastle.util.encoders.Hex.decode(
                    signed.get("payload").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
            if (first != null && payload.get("extra").getAsString().equals(memos.get(orderId)) && first.getAsJsonArray("receivers").toString().contains('"' + SWAP_USER + '"')
                    && new BigDecimal(first.get("amount").getAsString()).compareTo(new BigDecimal(order.get("payAmount").getAsString())) == 0) {
                String received = order.get("expectedReceiveAmount").getAsString();
                StubOutputs.addOutput(account, order.get("receiveAssetId").getAsString(), received);
                order.addProperty("receiveAmount", received);
                order.addProperty("filledReceiveAmount", received);
                order.addProperty("receiveTraceId", UUID.randomUUID().toString());
                order.addProperty("state", "success");
            }
        }
        return StubServer.ok(order);
    }
}
