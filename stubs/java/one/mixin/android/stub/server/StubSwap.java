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
 * in the input asset with the input amount):
 * then the output amount of the quote becomes an unspent output of the payer and the order's state
 * is success. Orders use the field names of the app's orders rows (unnamed.Order). Paths this build's.
 * Limit orders: POST web3/swap/limit (a LimitOrderRequest body) makes an order of inputAmount of the
 * input for at least expectedOutputAmount of the output (its price, output per input), paid like a
 * swap; it is "created" until its payment is held, then "pending" (its input held) until the
 * market's price (input price / output price) reaches its price, when the expected output becomes an
 * unspent output of the payer ("success"), or until its expiredAt passes ("expired": the input goes
 * back to the payer). POST web3/swap/orders/{id}/cancel cancels a created or pending order (a held
 * input goes back to the payer); GET web3/swap/orders lists the payer's orders, newest first, of a
 * category ("all", "swap", "limit"), a state and a wallet when the query names them. Each answer
 * brings the orders it names up to date first.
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

    /** Whether a paid swap is filled on its next read; false keeps it pending (its route still running). */
    public static volatile boolean filling = true;

    private StubSwap() {
    }

    /** Answers GET web3/quote, POST web3/swap, POST web3/swap/limit, GET web3/swap/orders, POST web3/swap/orders/{id}/cancel and GET web3/swap/orders/{id}, or null when the request is none of them. */
    static JsonObject route(String method, String path, String query, com.google.gson.JsonElement in, String account) {
        if (method.equals("POST") && path.equals("web3/swap")) return swap(in.getAsJsonObject(), account);
        if (method.equals("POST") && path.equals("web3/swap/limit")) return limit(in.getAsJsonObject(), account);
        if (method.equals("GET") && path.equals("web3/swap/orders")) return list(StubServer.queryParams(query), account);
        if (method.equals("POST") && path.startsWith("web3/swap/orders/") && path.endsWith("/cancel")) {
            return cancel(path.substring("web3/swap/orders/".length(), path.length() - "/cancel".length()), account);
        }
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
        JsonObject made = swapOrder(request, account, q.get("inAmount").getAsString(), q.get("price").getAsString(), q.get("outAmount").getAsString(), "swap");
        made.remove("orderId");
        made.addProperty("source", q.get("source").getAsString());
        made.add("quote", q);
        return StubServer.ok(made);
    }

    /** Makes the payer's order of [type] and its payment (a pay link to the receiver with the order's memo and trace); answers it with the order's id. */
    private static JsonObject swapOrder(JsonObject request, String account, String inAmount, String price, String outAmount, String type) {
        String input = request.get("inputMint").getAsString();
        String output = request.get("outputMint").getAsString();
        byte[] seed = new byte[32];
        System.arraycopy(SWAP_USER.getBytes(StandardCharsets.UTF_8), 0, seed, 0, 32);
        StubOutputs.setSpendKey(SWAP_USER, org.bouncycastle.util.encoders.Hex.toHexString(
                new org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().getEncoded()));
        String orderId = UUID.randomUUID().toString();
        String memo = type + " " + orderId;
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("walletId", request.has("walletId") && !request.get("walletId").isJsonNull() ? request.get("walletId").getAsString() : account);
        order.addProperty("userId", account);
        order.addProperty("payAssetId", input);
        order.addProperty("receiveAssetId", output);
        order.addProperty("payAmount", inAmount);
        order.addProperty("payTraceId", orderId);
        order.addProperty("state", "pending");
        order.addProperty("createdAt", StubState.now());
        order.addProperty("orderType", type);
        order.addProperty("price", price);
        order.addProperty("expectedReceiveAmount", outAmount);
        orders.put(orderId, order);
        memos.put(orderId, memo);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("tx", "https://pay.example/pay/" + SWAP_USER + "?asset=" + input + "&amount=" + inAmount
                + "&memo=" + memo.replace(" ", "%20") + "&trace=" + orderId);
        o.addProperty("displayUserId", SWAP_USER);
        return o;
    }

    private static synchronized JsonObject order(String orderId, String account) {
        JsonObject order = orders.get(orderId);
        if (order == null || !order.get("userId").getAsString().equals(account)) return StubServer.error(404, 404, "no such order");
        return StubServer.ok(settle(order));
    }

    /** Whether the order's payment is held: its first output went to the receiver in the pay asset with the pay amount and the order's memo. */
    private static boolean paid(JsonObject order) {
        JsonObject paid = StubOutputs.transaction(order.get("payTraceId").getAsString());
        if (paid == null) return false;
        String hash = paid.get("transaction_hash").getAsString();
        JsonObject first = StubOutputs.output(UUID.nameUUIDFromBytes((hash + ":0").getBytes(StandardCharsets.UTF_8)).toString());
        JsonObject signed = com.google.gson.JsonParser.parseString(new String(org.bouncycastle.util.encoders.Hex.decode(
                paid.get("raw_transaction").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject payload = com.google.gson.JsonParser.parseString(new String(org.bouncycastle.util.encoders.Hex.decode(
                signed.get("payload").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
        return first != null && payload.get("extra").getAsString().equals(memos.get(order.get("orderId").getAsString()))
                && first.get("asset").getAsString().equals(order.get("payAssetId").getAsString())
                && first.getAsJsonArray("receivers").toString().contains('"' + SWAP_USER + '"')
                && new BigDecimal(first.get("amount").getAsString()).compareTo(new BigDecimal(order.get("payAmount").getAsString())) == 0;
    }

    /** The expected output goes to the payer: the order is filled. */
    private static void fill(JsonObject order) {
        String received = order.get("expectedReceiveAmount").getAsString();
        StubOutputs.addOutput(order.get("userId").getAsString(), order.get("receiveAssetId").getAsString(), received);
        order.addProperty("receiveAmount", received);
        order.addProperty("filledReceiveAmount", received);
        order.addProperty("receiveTraceId", UUID.randomUUID().toString());
        order.addProperty("pendingAmount", "0");
        order.addProperty("state", "success");
    }

    /** The held input goes back to the payer and the order ends in [state]. */
    private static void refund(JsonObject order, String state) {
        StubOutputs.addOutput(order.get("userId").getAsString(), order.get("payAssetId").getAsString(), order.get("payAmount").getAsString());
        order.addProperty("pendingAmount", "0");
        order.addProperty("state", state);
    }

    /** Brings the order up to date: a paid swap is filled; a paid limit order is held, then filled at its price or expired. */
    private static JsonObject settle(JsonObject order) {
        String state = order.get("state").getAsString();
        boolean limit = order.get("orderType").getAsString().equals("limit");
        if (!limit) {
            if (state.equals("pending") && filling && paid(order)) fill(order);
            return order;
        }
        if (state.equals("created") && paid(order)) {
            order.addProperty("state", "pending");
            state = "pending";
        }
        if (!state.equals("pending")) return order;
        if (order.has("expiredAt") && !order.get("expiredAt").isJsonNull()
                && java.time.Instant.parse(order.get("expiredAt").getAsString()).isBefore(java.time.Instant.now())) {
            refund(order, "expired");
            return order;
        }
        BigDecimal inPrice = StubMarkets.price(order.get("payAssetId").getAsString());
        BigDecimal outPrice = StubMarkets.price(order.get("receiveAssetId").getAsString());
        if (inPrice != null && outPrice != null && outPrice.signum() != 0
                && inPrice.divide(outPrice, MathContext.DECIMAL64).compareTo(new BigDecimal(order.get("price").getAsString())) >= 0) {
            fill(order);
        }
        return order;
    }

    private static synchronized JsonObject limit(JsonObject request, String account) {
        String input = request.get("inputMint").getAsString();
        String output = request.get("outputMint").getAsString();
        if (StubMarkets.price(input) == null || StubMarkets.price(output) == null) return StubServer.error(404, 10404, "no market for the pair");
        BigDecimal amount = new BigDecimal(request.get("inputAmount").getAsString());
        BigDecimal expected = new BigDecimal(request.get("expectedOutputAmount").getAsString());
        if (amount.signum() <= 0 || expected.signum() <= 0) return StubServer.error(400, 10002, "the amounts must be positive");
        JsonObject made = swapOrder(request, account, amount.toPlainString(), expected.divide(amount, MathContext.DECIMAL64).stripTrailingZeros().toPlainString(),
                expected.stripTrailingZeros().toPlainString(), "limit");
        JsonObject order = orders.get(made.get("orderId").getAsString());
        order.addProperty("state", "created");
        order.addProperty("pendingAmount", amount.toPlainString());
        if (request.has("expiredAt") && !request.get("expiredAt").isJsonNull()) order.addProperty("expiredAt", request.get("expiredAt").getAsString());
        made.remove("orderId");
        JsonObject q = new JsonObject();
        q.addProperty("inputMint", input);
        q.addProperty("inAmount", order.get("payAmount").getAsString());
        q.addProperty("outputMint", output);
        q.addProperty("outAmount", order.get("expectedReceiveAmount").getAsString());
        q.addProperty("price", order.get("price").getAsString());
        q.addProperty("source", "mixin");
        made.addProperty("source", "mixin");
        made.add("quote", q);
        return StubServer.ok(made);
    }

    private static synchronized JsonObject cancel(String orderId, String account) {
        JsonObject order = orders.get(orderId);
        if (order == null || !order.get("userId").getAsString().equals(account)) return StubServer.error(404, 404, "no such order");
        String state = settle(order).get("state").getAsString();
        if (state.equals("created")) {
            order.addProperty("pendingAmount", "0");
            order.addProperty("state", "cancelled");
        } else if (state.equals("pending") && order.get("orderType").getAsString().equals("limit")) {
            refund(order, "cancelled");
        } else {
            return StubServer.error(400, 10002, "the order is " + state);
        }
        return StubServer.ok(order);
    }

    private static synchronized JsonObject list(Map<String, String> query, String account) {
        String category = query.getOrDefault("category", "all");
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        orders.values().stream()
                .filter(o -> o.get("userId").getAsString().equals(account))
                .map(StubSwap::settle)
                .filter(o -> category.equals("all") || o.get("orderType").getAsString().equals(category))
                .filter(o -> query.get("state") == null || o.get("state").getAsString().equals(query.get("state")))
                .filter(o -> query.get("walletId") == null || o.get("walletId").getAsString().equals(query.get("walletId")))
                .sorted((a, b) -> java.time.Instant.parse(b.get("createdAt").getAsString()).compareTo(java.time.Instant.parse(a.get("createdAt").getAsString())))
                .forEach(list::add);
        return StubServer.ok(list);
    }
}
