package tip;

import go.Seq;

/**
 * Holds only static native entry points, and the private constructor keeps it uninstantiable.
 */
public abstract class Tip  {
            private Tip() {} // uninstantiable
            
            
                    
        public static native byte[] newPrivateKeyFromBytes(byte[] keyBytes);
    
            
                    
        public static native byte[] publicKeyFromBytes(byte[] keyBytes);
    
            
                    
        public static native byte[] signFromBytes(byte[] keyBytes, byte[] data);
    
            
                    
        public static native void pointVerify(String accountID, byte[] point, byte[] signature);
    
            
                    
        public static native byte[] recoverSignature(String accountID, String pointBytes, byte[] signature, long code);
    
            
                    
        public static native String pointPublicKeyString(byte[] pointBytes);
    
            
                    
        public static native byte[] encrypt(String registeredKeyId, String recipientKey, byte[] data);
    
            
                    
        public static native byte[] decrypt(String registeredKeyId, String senderKey, byte[] ciphertext);
    
            
    static { Seq.touch(); _init(); }
    /**
     * The static block runs Seq.touch() before this, so the Seq runtime is loaded before this
     * class's natives are set up.
     */
    private static native void _init();
    
    // Calling this loads the class and runs its static initializer.
    public static void touch() {}
}
