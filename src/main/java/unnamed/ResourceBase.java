package unnamed;

/**
 * Base of DisposableResourceBase; declares no members of its own.
 */
public interface ResourceBase {
}
