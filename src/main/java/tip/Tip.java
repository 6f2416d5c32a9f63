/*
 * Offers static methods that each pass their arguments unchanged to the matching method of
 * go.tip.TipGo and return its result, so the key, signing, verification and encryption work is
 * done on the Go side. The static initializer calls Seq.touch() before any of these methods can
 * run, which loads the Go binding support. touch() lets other code trigger that loading early.
 */
package tip;

import go.Seq;

public abstract class Tip  {
            private Tip() {} // uninstantiable
            
            
                    
        public static byte[] newPrivateKeyFromBytes(byte[] keyBytes) { return go.tip.TipGo.newPrivateKeyFromBytes(keyBytes); }
    
            
                    
        public static byte[] publicKeyFromBytes(byte[] keyBytes) { return go.tip.TipGo.publicKeyFromBytes(keyBytes); }
    
            
                    
        public static byte[] signFromBytes(byte[] keyBytes, byte[] data) { return go.tip.TipGo.signFromBytes(keyBytes, data); }
    
            
                    
        public static void pointVerify(String accountID, byte[] point, byte[] signature) { go.tip.TipGo.pointVerify(accountID, point, signature); }
    
            
                    
        /**
         * The strings and the long code go through as given, with no conversion on the Java side.
         */
        public static byte[] recoverSignature(String accountID, String pointBytes, byte[] signature, long code) { return go.tip.TipGo.recoverSignature(accountID, pointBytes, signature, code); }
    
            
                    
        public static String pointPublicKeyString(byte[] pointBytes) { return go.tip.TipGo.pointPublicKeyString(pointBytes); }
    
            
                    
        public static byte[] encrypt(String registeredKeyId, String recipientKey, byte[] data) { return go.tip.TipGo.encrypt(registeredKeyId, recipientKey, data); }
    
            
                    
        public static byte[] decrypt(String registeredKeyId, String senderKey, byte[] ciphertext) { return go.tip.TipGo.decrypt(registeredKeyId, senderKey, ciphertext); }
    
            
    static { Seq.touch(); _init(); }
    /**
     * Empty hook that the static initializer runs after Seq.touch().
     */
    private static void _init() {}
    
    // Calling this loads the class and runs its static initializer.
    public static void touch() {}
}
