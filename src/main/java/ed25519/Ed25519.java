/*
 * Exposes Ed25519 key generation, seed-based key creation, conversion of a public key to
 * Curve25519, signing, verification and a timestamp, each by direct delegation to
 * go.ed25519.Ed25519Go. The static initializer runs Seq.touch and _init before any of these can
 * run.
 */
package ed25519;

import go.Seq;

/** Native Ed25519 key and signature operations. */
public abstract class Ed25519 {
    static { Seq.touch(); _init(); }
    private static void _init() {}
    private Ed25519() {}
    /**
     * Empty; calling it only forces the static initializer above to run.
     */
    public static void touch() {}
    public static byte[] generateKey() { return go.ed25519.Ed25519Go.generateKey(); }

    public static long getTimestamp() { return go.ed25519.Ed25519Go.getTimestamp(); }
    
	public static byte[] newKeyFromSeed(byte[] seed) { return go.ed25519.Ed25519Go.newKeyFromSeed(seed); }
    public static byte[] publicKeyToCurve25519(byte[] publicKey) { return go.ed25519.Ed25519Go.publicKeyToCurve25519(publicKey); }
    
	public static byte[] sign(byte[] privateKey, byte[] message) { return go.ed25519.Ed25519Go.sign(privateKey, message); }
	
	public static boolean verify(byte[] publicKey, byte[] message, byte[] signature) { return go.ed25519.Ed25519Go.verify(publicKey, message, signature); }
	
}
