/*
 * An interface with no members; implementers take on nothing through it.
 */
package unnamed;

public interface ListLike {
}
