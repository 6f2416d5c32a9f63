/*
 * An interface with no members, so it can only name a type.
 */
package unnamed;

public interface CursorContext {
}
