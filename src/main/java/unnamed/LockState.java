/*
 * A final class with no fields and no methods besides its default constructor.
 */
package unnamed;

public final class LockState {
}
