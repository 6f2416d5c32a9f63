/*
 * Adds nothing to BaseCompat and only gives it a final concrete subclass.
 */
package unnamed;

public final class DefaultCompat extends BaseCompat {
}
