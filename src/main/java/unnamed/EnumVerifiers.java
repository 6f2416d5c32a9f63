/*
 * Ten separate instances of one OpenEnumVerifier subclass; each field holds its own object, so
 * identity tells them apart though they behave alike.
 */
package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class EnumVerifiers extends OpenEnumVerifier {
    public static final EnumVerifiers FIELD_VERIFIER = new EnumVerifiers();
    public static final EnumVerifiers MODE = new EnumVerifiers();
    public static final EnumVerifiers VALUE_VERIFIER = new EnumVerifiers();
    public static final EnumVerifiers VERIFIER = new EnumVerifiers();
    public static final EnumVerifiers kindVerifier = new EnumVerifiers();
    public static final EnumVerifiers limitVerifier = new EnumVerifiers();
    public static final EnumVerifiers modeVerifier = new EnumVerifiers();
    public static final EnumVerifiers primary = new EnumVerifiers();
    public static final EnumVerifiers secondary = new EnumVerifiers();
    public static final EnumVerifiers tertiary = new EnumVerifiers();
}
