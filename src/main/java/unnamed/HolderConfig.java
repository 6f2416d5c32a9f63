package unnamed;

/** The configuration a StateHolder8 holds. */
public interface HolderConfig {
}
