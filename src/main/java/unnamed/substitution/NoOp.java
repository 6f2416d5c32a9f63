/*
 * A subclass of NoOpBase that adds no members of its own.
 */
package unnamed.substitution;

import unnamed.NoOpBase;

public final class NoOp extends NoOpBase {
}
