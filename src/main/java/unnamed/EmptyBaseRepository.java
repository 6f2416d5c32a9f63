/*
 * A final BaseRepository subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyBaseRepository extends BaseRepository {}
