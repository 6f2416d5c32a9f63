package unnamed;

/**
 * Base of the provider results (ProviderPair); its users read no member of it.
 */
public class ProviderResult {
}
