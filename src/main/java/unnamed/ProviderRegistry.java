/*
 * Static holder for a shared instance, an insertion-ordered map and a mutable current provider.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ProviderRegistry {
    public static final ProviderRegistry INSTANCE = new ProviderRegistry(0);
    public static final LinkedHashMap REGISTRY = new LinkedHashMap();
    public static WalletHomeBalanceSnapshot currentProvider;

    private ProviderRegistry() {
    }

    public ProviderRegistry(int i) {
    }
}
