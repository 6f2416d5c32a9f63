package unnamed;

/**
 * Base of BaseContextHandler; its users read no member of it.
 */
public abstract class AbstractHandler {
}
