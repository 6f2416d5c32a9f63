package unnamed;

/**
 * The Argon2 password hasher the TIP graph hands to IdentityManager and the TIP flow (the argon2kt
 * library's hasher under the name the compiled code uses; that library is not served here, so
 * BouncyCastle's Argon2 does the hashing).
 */
public final class Argon2Hasher {
    /** Argon2i of [password] salted with [salt]: 32 bytes. */
    public byte[] hash(byte[] password, byte[] salt) {
        org.bouncycastle.crypto.generators.Argon2BytesGenerator generator = new org.bouncycastle.crypto.generators.Argon2BytesGenerator();
        generator.init(new org.bouncycastle.crypto.params.Argon2Parameters.Builder(org.bouncycastle.crypto.params.Argon2Parameters.ARGON2_i)
                .withSalt(salt).withIterations(4).withMemoryAsKB(1024).withParallelism(2).build());
        byte[] out = new byte[32];
        generator.generateBytes(password, out);
        return out;
    }
}
