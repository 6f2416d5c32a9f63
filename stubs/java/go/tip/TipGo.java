// Stand-in for the Go native library behind the gomobile package `tip` (libgojni.so), which can't
// be had here. tip.Tip hands its calls to this class. The Go side signs with BLS on bn256, which
// no served Java package offers; this stand-in uses Ed25519 (BouncyCastle) for the same roles:
// a private key from bytes, its public point, signatures over data and their verification.
// encrypt/decrypt seal data with AES-256-GCM under a key that both ends derive from the
// (registered key id, peer key) pair; the stand-in server and the app use it alike.
package go.tip;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.base.Base58;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

public final class TipGo {
    private static final SecureRandom RANDOM = new SecureRandom();

    private TipGo() {}

    static byte[] sha256(byte[]... parts) {
        SHA256Digest d = new SHA256Digest();
        for (byte[] p : parts) d.update(p, 0, p.length);
        byte[] out = new byte[32];
        d.doFinal(out, 0);
        return out;
    }

    /** A 32-byte private scalar: the bytes themselves when they are 32 long, else their SHA-256. */
    public static byte[] newPrivateKeyFromBytes(byte[] keyBytes) {
        return keyBytes.length == 32 ? keyBytes.clone() : sha256(keyBytes);
    }

    public static byte[] publicKeyFromBytes(byte[] keyBytes) {
        return new Ed25519PrivateKeyParameters(newPrivateKeyFromBytes(keyBytes), 0).generatePublicKey().getEncoded();
    }

    public static byte[] signFromBytes(byte[] keyBytes, byte[] data) {
        Ed25519Signer s = new Ed25519Signer();
        s.init(true, new Ed25519PrivateKeyParameters(newPrivateKeyFromBytes(keyBytes), 0));
        s.update(data, 0, data.length);
        return s.generateSignature();
    }

    static boolean verify(byte[] point, byte[] data, byte[] signature) {
        if (point == null || point.length != 32 || signature == null || signature.length != 64) return false;
        Ed25519Signer v = new Ed25519Signer();
        v.init(false, new Ed25519PublicKeyParameters(point, 0));
        v.update(data, 0, data.length);
        return v.verifySignature(signature);
    }

    /** Checks that the key `point` signed the account id; a bad signature is an error, as in Go. */
    public static void pointVerify(String accountID, byte[] point, byte[] signature) {
        if (!verify(point, accountID.getBytes(StandardCharsets.UTF_8), signature)) {
            throw new IllegalArgumentException("tip: invalid signature for " + accountID);
        }
    }

    /**
     * Checks the signature of the account id (with the assignor code appended when it is not 0)
     * against the public key string and hands it back; without threshold shares it stands alone.
     */
    public static byte[] recoverSignature(String accountID, String pointBytes, byte[] signature, long code) {
        byte[] point = Base58.decode(pointBytes);
        byte[] message = code == 0 ? accountID.getBytes(StandardCharsets.UTF_8)
                : (accountID + code).getBytes(StandardCharsets.UTF_8);
        if (!verify(point, message, signature)) {
            throw new IllegalArgumentException("tip: signature does not match " + pointBytes);
        }
        return signature.clone();
    }

    public static String pointPublicKeyString(byte[] pointBytes) {
        return Base58.encode(pointBytes);
    }

    static byte[] pairKey(String a, String b) {
        String first = a.compareTo(b) <= 0 ? a : b;
        String second = first == a ? b : a;
        return sha256("tip-pair".getBytes(StandardCharsets.UTF_8), first.getBytes(StandardCharsets.UTF_8),
                new byte[] {0}, second.getBytes(StandardCharsets.UTF_8));
    }

    /** nonce (12 bytes) followed by the AES-GCM sealed data. */
    public static byte[] encrypt(String registeredKeyId, String recipientKey, byte[] data) {
        try {
            byte[] nonce = new byte[12];
            RANDOM.nextBytes(nonce);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pairKey(registeredKeyId, recipientKey), "AES"),
                    new GCMParameterSpec(128, nonce));
            byte[] sealed = c.doFinal(data);
            byte[] out = Arrays.copyOf(nonce, 12 + sealed.length);
            System.arraycopy(sealed, 0, out, 12, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] decrypt(String registeredKeyId, String senderKey, byte[] ciphertext) {
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(pairKey(registeredKeyId, senderKey), "AES"),
                    new GCMParameterSpec(128, ciphertext, 0, 12));
            return c.doFinal(ciphertext, 12, ciphertext.length - 12);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
