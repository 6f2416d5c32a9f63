/*
 * Adds no members to CodecHolder, so instances behave exactly like the parent.
 */
package unnamed;

public final class DefaultSpec extends CodecHolder {
}
