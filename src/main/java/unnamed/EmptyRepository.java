package unnamed;

/**
 * Adds nothing to BaseRepository; all behaviour comes from the base class.
 */
public final class EmptyRepository extends BaseRepository {
}
