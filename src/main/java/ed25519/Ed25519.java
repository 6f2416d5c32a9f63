package ed25519;

import go.Seq;

/** Native Ed25519 key and signature operations. */
public abstract class Ed25519 {
    static { Seq.touch(); _init(); }
    private static native void _init();
    private Ed25519() {}
    /**
     * Empty on purpose: calling it forces the class to load, so Seq.touch and _init run before any
     * native call.
     */
    public static void touch() {}
    public static native byte[] generateKey() ;

    public static native long getTimestamp() ;
    
	public static native byte[] newKeyFromSeed(byte[] seed) ;
    public static native byte[] publicKeyToCurve25519(byte[] publicKey) ;
    
	public static native byte[] sign(byte[] privateKey, byte[] message) ;
	
	public static native boolean verify(byte[] publicKey, byte[] message, byte[] signature) ;
	
}
