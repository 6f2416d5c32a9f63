/*
 * Offers token signing from issuer, subject, audience, claims and key, and reads a token's iat
 * value as a long. Both delegate to go.jwt.JwtGo after the static initializer runs Seq.touch and
 * _init.
 */
package jwt;

import go.Seq;

/** Native JWT signing and parsing. */
public abstract class Jwt {
    static { Seq.touch(); _init(); }
    private static void _init() {}
    private Jwt() {}
    public static void touch() {}
    public static long parseIat(String token, byte[] key) { return go.jwt.JwtGo.parseIat(token, key); }
    public static String signToken(String issuer, String subject, String audience, String claims, byte[] key) { return go.jwt.JwtGo.signToken(issuer, subject, audience, claims, key); }
    
}
