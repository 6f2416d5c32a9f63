package unnamed;

/**
 * The common supertype of the DAO interfaces (and of the other types that carry this name in the
 * code); callers name it only as a type.
 */
public interface Listener {
}
