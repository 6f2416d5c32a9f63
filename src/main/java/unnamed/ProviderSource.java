package unnamed;

/**
 * The provider a ProviderPair carries; its users call no member of it.
 */
public interface ProviderSource {
}
