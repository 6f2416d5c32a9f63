/*
 * Declares a final subtype of BaseType that adds nothing of its own.
 */
package unnamed;

import unnamed.types.BaseType;

public final class EmptySubclass extends BaseType {
}
