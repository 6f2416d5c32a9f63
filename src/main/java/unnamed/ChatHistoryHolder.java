package unnamed;

/**
 * The settings a ProviderPair may carry; its users read no member of it.
 */
public interface ChatHistoryHolder {
}
