package unnamed;

/**
 * Mutable holder for two ConfigOptions. Both fields start as null.
 */
public final class PairHolder {
    public ConfigOptions first;
    public ConfigOptions second;
}
