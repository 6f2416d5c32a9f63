/*
 * Holds every MarketPageDataSource entry as a set, built once when the class is initialized.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

import one.mixin.android.event.MarketPageDataSource;

public abstract class MarketPageSet {
    public static final Set MARKET_PAGES = CollectionsKt.toSet(MarketPageDataSource.getEntries());
}
