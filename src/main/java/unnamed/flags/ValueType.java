/*
 * A concrete class with no members; TypedPreference holds one as its source.
 */
package unnamed.flags;

public class ValueType {
}
