package unnamed;

/**
 * The source SourceWrapper2 holds; its users read no member of it.
 */
public interface WrappedSource {
}
