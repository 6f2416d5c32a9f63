// Stand-in for the Go native library behind the gomobile package `jwt` (libgojni.so), which can't
// be had here. jwt.Jwt hands its calls to this class; tokens are EdDSA (Ed25519) JWTs made and
// checked by jjwt with the JDK's Ed25519 keys. The key is a Go ed25519 private key (64 bytes,
// seed + public) or its 32-byte seed; parseIat also takes a 32-byte public key.
package go.jwt;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.EdECPoint;
import java.security.spec.EdECPrivateKeySpec;
import java.security.spec.EdECPublicKeySpec;
import java.security.spec.NamedParameterSpec;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;

public final class JwtGo {
    private JwtGo() {}

    private static final Gson GSON = new com.google.gson.GsonBuilder()
            .setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final java.lang.reflect.Type MAP = new TypeToken<Map<String, Object>>() {}.getType();

    static PrivateKey privateKey(byte[] key) throws Exception {
        byte[] seed = Arrays.copyOfRange(key, 0, 32);
        return KeyFactory.getInstance("Ed25519").generatePrivate(new EdECPrivateKeySpec(NamedParameterSpec.ED25519, seed));
    }

    static PublicKey publicKey(byte[] key) throws Exception {
        byte[] pub = key.length == 32 ? key : key.length == 64 ? Arrays.copyOfRange(key, 32, 64)
                : new Ed25519PrivateKeyParameters(key, 0).generatePublicKey().getEncoded();
        byte[] be = new byte[32];
        for (int i = 0; i < 32; i++) be[i] = pub[31 - i];
        boolean xOdd = (be[0] & 0x80) != 0;
        be[0] &= 0x7f;
        EdECPoint point = new EdECPoint(xOdd, new BigInteger(1, be));
        return KeyFactory.getInstance("Ed25519").generatePublic(new EdECPublicKeySpec(NamedParameterSpec.ED25519, point));
    }

    /** Signs a token with iss, sub, aud, iat and the extra claims given as a JSON object. */
    public static String signToken(String issuer, String subject, String audience, String claims, byte[] key) {
        try {
            JwtBuilder b = Jwts.builder().json(new io.jsonwebtoken.gson.io.GsonSerializer<>()).issuer(issuer).subject(subject).issuedAt(new Date());
            if (audience != null && !audience.isEmpty()) b.audience().add(audience);
            if (claims != null && !claims.isEmpty()) {
                Map<String, Object> extra = GSON.fromJson(claims, MAP);
                if (extra != null) b.claims(extra);
            }
            return b.signWith(privateKey(key), Jwts.SIG.EdDSA).compact();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Verifies the token with the key and returns its iat claim (seconds since the epoch). */
    public static long parseIat(String token, byte[] key) {
        try {
            Claims c = Jwts.parser().json(new io.jsonwebtoken.gson.io.GsonDeserializer<>()).verifyWith(publicKey(key)).build().parseSignedClaims(token).getPayload();
            Date iat = c.getIssuedAt();
            if (iat == null) throw new IllegalArgumentException("token has no iat");
            return iat.getTime() / 1000L;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
