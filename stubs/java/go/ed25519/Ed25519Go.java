// Stand-in for the Go native library behind the gomobile package `ed25519` (libgojni.so), which
// can't be had here. ed25519.Ed25519 hands its calls to this class; the work is done by
// BouncyCastle's Ed25519. Private keys are in Go's form: 64 bytes, seed followed by public key.
package go.ed25519;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

public final class Ed25519Go {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));

    private Ed25519Go() {}

    public static byte[] generateKey() {
        byte[] seed = new byte[32];
        RANDOM.nextBytes(seed);
        return newKeyFromSeed(seed);
    }

    /** Go's time.Now().UnixNano(). */
    public static long getTimestamp() {
        java.time.Instant now = java.time.Instant.now();
        return now.getEpochSecond() * 1_000_000_000L + now.getNano();
    }

    public static byte[] newKeyFromSeed(byte[] seed) {
        if (seed.length != 32) throw new IllegalArgumentException("ed25519: bad seed length: " + seed.length);
        byte[] pub = new Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().getEncoded();
        byte[] key = new byte[64];
        System.arraycopy(seed, 0, key, 0, 32);
        System.arraycopy(pub, 0, key, 32, 32);
        return key;
    }

    /** Birational map of the Edwards y coordinate to the Montgomery u: u = (1 + y) / (1 - y) mod p. */
    public static byte[] publicKeyToCurve25519(byte[] publicKey) {
        if (publicKey.length != 32) throw new IllegalArgumentException("ed25519: bad public key length");
        byte[] be = new byte[32];
        for (int i = 0; i < 32; i++) be[i] = publicKey[31 - i];
        be[0] &= 0x7f;
        BigInteger y = new BigInteger(1, be);
        BigInteger u = BigInteger.ONE.add(y).multiply(BigInteger.ONE.subtract(y).mod(P).modInverse(P)).mod(P);
        byte[] ub = u.toByteArray();
        byte[] out = new byte[32];
        for (int i = 0; i < 32 && i < ub.length; i++) out[i] = ub[ub.length - 1 - i];
        return out;
    }

    public static byte[] sign(byte[] privateKey, byte[] message) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, new Ed25519PrivateKeyParameters(privateKey, 0));
        signer.update(message, 0, message.length);
        return signer.generateSignature();
    }

    public static boolean verify(byte[] publicKey, byte[] message, byte[] signature) {
        if (publicKey.length != 32) return false;
        Ed25519Signer verifier = new Ed25519Signer();
        verifier.init(false, new Ed25519PublicKeyParameters(publicKey, 0));
        verifier.update(message, 0, message.length);
        return verifier.verifySignature(signature);
    }
}
