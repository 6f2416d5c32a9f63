/*
 * Declares no members and is abstract, so it cannot be instantiated directly.
 */
package unnamed;

public abstract class ValueNode {
}
