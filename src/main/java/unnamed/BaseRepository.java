package unnamed;

/**
 * Base of EmptyRepository and EmptyBaseRepository; declares no members of its own.
 */
public abstract class BaseRepository {
}
