package unnamed;

/**
 * The Argon2 password hasher the TIP graph hands to IdentityManager and the TIP flow (the argon2kt
 * library's hasher under the name the compiled code uses; that library is not served here). None of
 * its callers in the build hashes yet, so it carries no members.
 */
public final class Argon2Hasher {
}
