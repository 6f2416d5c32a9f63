// Stand-in for the Go native library behind the gomobile package `kernel` (libgojni.so), which
// can't be had here. kernel.Kernel and kernel.Address hand their calls to this class. Main-net
// addresses are "XIN" + Base58(spend key || view key || checksum), the checksum being the first
// four bytes of SHA3-256("XIN" || spend || view) (BouncyCastle, bitcoinj Base58). The Go kernel's
// binary transaction encoding has no Java counterpart here, so buildTx and signTx use the
// stand-in's own form (the backend stand-in, StubOutputs, reads the same): the unsigned
// transaction is JSON {version, asset, inputs [{hash, index}], outputs [{amount, keys, mask,
// threshold}], extra, references}, its raw the hex of those UTF-8 bytes and its hash the SHA3-256
// of them; buildTx(asset, amount, threshold, receiverKeys, receiverMask, inputs JSON [{hash, index,
// amount, keys, mask}], changeKeys, changeMask, extra, reference) adds a change output (index 1)
// when the inputs exceed the amount; buildWithdrawalTx makes the same with a withdrawal output
// (no keys; {address, tag} under "withdrawal"). signTx(raw, inputs JSON, viewKeys, spendKey hex,
// withoutFee) signs the hash with Ed25519 (BouncyCastle) under the spend key (a 32-byte seed) for each input,
// whose key must be that spend key's public key; the signed raw is the hex of JSON {payload: the
// unsigned raw, signatures}. The other build/sign calls fail with UnsupportedOperationException,
// as a Go error surfaces.
package go.kernel;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import java.math.BigDecimal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bitcoinj.base.Base58;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.util.encoders.Hex;

import kernel.Address;
import kernel.Tx;
import kernel.Utxo;

public final class KernelGo {
    static final String PREFIX = "XIN";

    private KernelGo() {}

    static byte[] checksum(byte[] spend, byte[] view) {
        SHA3Digest d = new SHA3Digest(256);
        byte[] p = PREFIX.getBytes(StandardCharsets.US_ASCII);
        d.update(p, 0, p.length);
        d.update(spend, 0, spend.length);
        d.update(view, 0, view.length);
        byte[] out = new byte[32];
        d.doFinal(out, 0);
        return Arrays.copyOf(out, 4);
    }

    public static String addressString(Address a) {
        byte[] spend = a.publicSpendKey();
        byte[] view = a.publicViewKey();
        byte[] data = new byte[68];
        System.arraycopy(spend, 0, data, 0, 32);
        System.arraycopy(view, 0, data, 32, 32);
        System.arraycopy(checksum(spend, view), 0, data, 64, 4);
        return PREFIX + Base58.encode(data);
    }

    public static Address newMainAddressFromString(String address) {
        if (address == null || !address.startsWith(PREFIX)) {
            throw new IllegalArgumentException("invalid address network " + address);
        }
        byte[] data = Base58.decode(address.substring(PREFIX.length()));
        if (data.length != 68) throw new IllegalArgumentException("invalid address format " + address);
        byte[] spend = Arrays.copyOfRange(data, 0, 32);
        byte[] view = Arrays.copyOfRange(data, 32, 64);
        if (!Arrays.equals(checksum(spend, view), Arrays.copyOfRange(data, 64, 68))) {
            throw new IllegalArgumentException("invalid address checksum " + address);
        }
        Address a = new Address();
        a.setPublicSpendKey(spend);
        a.setPublicViewKey(view);
        return a;
    }

    private static UnsupportedOperationException noEncoder(String what) {
        return new UnsupportedOperationException(what + " needs the Go kernel transaction encoder");
    }

    public static Tx signTransaction(String mnemonic, String to, String amount, long fee, boolean old) {
        throw noEncoder("signTransaction");
    }

    /**
     * The stand-in's reading of the bound call's 11 parameters (its compiled names say nothing; the
     * shape follows buildTx's): (asset, amount, address, tag, feeAmount, feeKeys, feeMask, inputs
     * JSON, changeKeys, changeMask, extra). The withdrawal output (index 0) has no keys and carries
     * {address, tag} as "withdrawal"; the change output, when the inputs exceed the amount, is index
     * 1. A fee output is not written by this stand-in (an empty or zero fee only).
     */
    public static Tx buildWithdrawalTx(String asset, String amount, String address, String tag, String feeAmount, String feeKeys, String feeMask, byte[] inputs, String changeKeys, String changeMask, String extra) {
        if (feeAmount != null && !feeAmount.isEmpty() && new BigDecimal(feeAmount).signum() != 0) throw noEncoder("a withdrawal fee output");
        Tx plain = buildTx(asset, amount, 0, "", "", inputs, changeKeys, changeMask, extra, "");
        JsonObject payload = JsonParser.parseString(new String(Hex.decode(plain.getRaw()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("address", address);
        withdrawal.addProperty("tag", tag == null ? "" : tag);
        JsonObject out = payload.getAsJsonArray("outputs").get(0).getAsJsonObject();
        out.addProperty("mask", "");
        out.add("withdrawal", withdrawal);
        byte[] bytes = payload.toString().getBytes(StandardCharsets.UTF_8);
        return tx(payload, Hex.toHexString(bytes), hash(bytes));
    }

    public static Tx buildTxToKernelAddress(String token, String to, int fee, String offset, byte[] offlineSenderPubKey, String amount, String sndFee, String sndInputs, String offlineToken) {
        throw noEncoder("buildTxToKernelAddress");
    }

    public static Tx buildTx(String asset, String amount, int threshold, String receiverKeys, String receiverMask, byte[] inputs, String changeKeys, String changeMask, String extra, String reference) {
        JsonArray in = JsonParser.parseString(new String(inputs, StandardCharsets.UTF_8)).getAsJsonArray();
        BigDecimal total = BigDecimal.ZERO;
        JsonArray refs = new JsonArray();
        for (JsonElement e : in) {
            JsonObject ref = new JsonObject();
            ref.add("hash", e.getAsJsonObject().get("hash"));
            ref.add("index", e.getAsJsonObject().get("index"));
            refs.add(ref);
            total = total.add(new BigDecimal(e.getAsJsonObject().get("amount").getAsString()));
        }
        BigDecimal change = total.subtract(new BigDecimal(amount));
        if (change.signum() < 0) throw new IllegalArgumentException("insufficient inputs " + total + " < " + amount);
        JsonArray outputs = new JsonArray();
        outputs.add(output(amount, receiverKeys, receiverMask, threshold));
        if (change.signum() > 0) outputs.add(output(change.stripTrailingZeros().toPlainString(), changeKeys, changeMask, 1));
        JsonObject payload = new JsonObject();
        payload.addProperty("version", 5);
        payload.addProperty("asset", asset);
        payload.add("inputs", refs);
        payload.add("outputs", outputs);
        payload.addProperty("extra", extra);
        JsonArray references = new JsonArray();
        if (reference != null && !reference.isEmpty()) references.add(reference);
        payload.add("references", references);
        byte[] bytes = payload.toString().getBytes(StandardCharsets.UTF_8);
        return tx(payload, Hex.toHexString(bytes), hash(bytes));
    }

    private static JsonObject output(String amount, String keys, String mask, int threshold) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        JsonArray k = new JsonArray();
        for (String key : keys.split(",")) if (!key.isEmpty()) k.add(key);
        o.add("keys", k);
        o.addProperty("mask", mask);
        o.addProperty("threshold", threshold);
        return o;
    }

    /** SHA3-256 of the unsigned transaction's bytes, in hex: the transaction hash. */
    public static String hash(byte[] payload) {
        SHA3Digest d = new SHA3Digest(256);
        d.update(payload, 0, payload.length);
        byte[] out = new byte[32];
        d.doFinal(out, 0);
        return Hex.toHexString(out);
    }

    private static Tx tx(JsonObject payload, String raw, String hash) {
        Tx tx = new Tx();
        tx.setHash(hash);
        tx.setRaw(raw);
        JsonArray outputs = payload.getAsJsonArray("outputs");
        if (outputs.size() > 1) {
            Utxo change = new Utxo();
            change.setHash(hash);
            change.setIndex(1);
            change.setAmount(outputs.get(1).getAsJsonObject().get("amount").getAsString());
            tx.setChange(change);
        }
        return tx;
    }

    public static Tx signTx(String raw, String inputs, String viewKeys, String spendKey, boolean withoutFee) {
        byte[] bytes = Hex.decode(raw);
        String hash = hash(bytes);
        Ed25519PrivateKeyParameters key = new Ed25519PrivateKeyParameters(Hex.decode(spendKey), 0);
        String pub = Hex.toHexString(key.generatePublicKey().getEncoded());
        JsonArray signatures = new JsonArray();
        for (JsonElement e : JsonParser.parseString(inputs).getAsJsonArray()) {
            if (!e.getAsJsonObject().getAsJsonArray("keys").toString().contains('"' + pub + '"')) {
                throw new IllegalArgumentException("input " + e.getAsJsonObject().get("hash").getAsString() + " is not of the spend key");
            }
            Ed25519Signer signer = new Ed25519Signer();
            signer.init(true, key);
            byte[] h = Hex.decode(hash);
            signer.update(h, 0, h.length);
            signatures.add(Hex.toHexString(signer.generateSignature()));
        }
        JsonObject signed = new JsonObject();
        signed.addProperty("payload", raw);
        signed.add("signatures", signatures);
        JsonObject payload = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        return tx(payload, Hex.toHexString(signed.toString().getBytes(StandardCharsets.UTF_8)), hash);
    }
}
