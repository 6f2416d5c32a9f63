package unnamed;

/** What a ProviderFactory creates for a context. */
public interface Provider3 {
}
