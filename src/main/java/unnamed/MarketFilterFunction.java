/*
 * Computes one of three views of a PerpsMarketListUiState, chosen by the kind byte and read fresh
 * from the state on each invoke. Kind 0 returns the visible markets: those that pass both the
 * category and the query checks, sorted by the chosen column and direction, or by watchlist
 * position, or left in filter order. Kind 1 returns up to eight candidates that are not already in
 * the watchlist. Any other kind reports whether the watchlist view has loaded data but shows no
 * watched market.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import one.mixin.android.ui.home.web3.market.MarketSortColumn;
import one.mixin.android.ui.home.web3.market.MarketSortDirection;
import one.mixin.android.ui.home.web3.trade.perps.PerpsMarketCategory;

public final class MarketFilterFunction implements Function0 {
    /**
     * Selects the branch in invoke: 0 gives the market list, 1 gives the candidate list, and any
     * other value gives the boolean check.
     */
    public final byte kind;
    public final PerpsMarketListUiState owner;

    public MarketFilterFunction(PerpsMarketListUiState p02, byte b) {
        this.kind = b;
        this.owner = p02;
    }

    @Override
    public final Object invoke() {
        // Result for the boolean branch; it is cleared as soon as any required condition fails or
        // a watched market is found.
        boolean z = true;
        byte b = this.kind;
        PerpsMarketListUiState perpsMarketListUiStateVar = this.owner;
        switch (b) {
            case 0:
                {
                    // Markets filtered by category and query, then sorted
                    PerpsMarketListUiState state = this.owner;
                    IterableAsSequence sequence = CollectionsKt.asSequence(state.markets);
                    BoundFunctionRef categoryFilter = new BoundFunctionRef(1, state, PerpsMarketListUiState.class, "matchesSelectedCategory",
                            "matchesSelectedCategory(Lone/mixin/android/api/response/perps/PerpsMarket;)Z", 0, (byte) 3);
                    // The sequences are lazy, so the category check and then the query check run
                    // per market only when toList pulls items; a market must pass both.
                    FilteredSequence byCategory = new FilteredSequence(sequence, true, categoryFilter);
                    BoundFunctionRef queryFilter = new BoundFunctionRef(1, state, PerpsMarketListUiState.class, "matchesQuery",
                            "matchesQuery(Lone/mixin/android/api/response/perps/PerpsMarket;)Z", 0, (byte) 4);
                    List list = SequenceUtils.toList(new FilteredSequence(byCategory, true, queryFilter));
                    MarketSortState sortState = state.sortState;
                    MarketSortColumn column = sortState.column;
                    // A sort applies only when a column is set and the direction is not DEFAULT;
                    // otherwise the code falls through to watchlist ordering or to filter order.
                    if (column != null) {
                        MarketSortDirection direction = sortState.direction;
                        if (direction != MarketSortDirection.DEFAULT) {
                            Comparator comparator = new TaggedComparator((byte) 6, column);
                            // For SCORE the column comparator is wrapped once more before the
                            // direction is applied.
                            if (column == MarketSortColumn.SCORE) {
                                comparator = new TaggedComparator((byte) 8, comparator);
                            }
                            // ASCENDING uses the comparator as built, and every other non-DEFAULT
                            // direction uses its reverse.
                            if (direction == MarketSortDirection.ASCENDING) {
                                return CollectionsKt.sortedWith(list, comparator);
                            }
                            Comparator reversed = comparator.reversed();
                            return CollectionsKt.sortedWith(list, reversed);
                        }
                    }
                    // With no active sort, the watchlist keeps the user's order: each id maps to
                    // its position, so ids [b, a] give b→0 and a→1, and b sorts first.
                    if (state.category == PerpsMarketCategory.WATCHLIST) {
                        // Keep the watchlist order: map each id to its position
                        IndexedIterable indexed = CollectionsKt.withIndex(state.watchlistIds);
                        int m = MapsKt.m(IterableUtils.sizeOrDefault(indexed, 10));
                        // The map capacity comes from the watchlist size through MapsKt.m and is
                        // never below 16.
                        int capacity = m < 16 ? 16 : m;
                        Map map = new LinkedHashMap<>(capacity);
                        Iterator iterator = indexed.iterator();
                        while (true) {
                            IndexingIterator indexingIterator = (IndexingIterator) iterator;
                            if (!indexingIterator.delegate.hasNext()) {
                                return CollectionsKt.sortedWith(list, new TaggedComparator((byte) 7, map));
                            }
                            IndexedValue value = (IndexedValue) indexingIterator.next();
                            int index = value.getIndex();
                            Pair pair = TuplesKt.to((String) value.getValue(), index);
                            // If an id appears twice, the later put overwrites the earlier one, so
                            // the last position wins.
                            map.put(pair.getFirst(), pair.getSecond());
                        }
                    }
                    // Not sorted and not the watchlist, so the list keeps the order left after
                    // filtering.
                    return ListUtils.normalize(list);
                }
            case 1:
                {
                    // Up to 8 candidates not yet in the watchlist
                    Iterable candidates = perpsMarketListUiStateVar.candidates;
                    ArrayList list = new ArrayList<>();
                    for (Object o : candidates) {
                        MarketItem item = (MarketItem) o;
                        // The watchlistIds lookup runs once per candidate, and candidate order is
                        // kept.
                        if (!perpsMarketListUiStateVar.watchlistIds.contains(item.getMarketId())) {
                            list.add(o);
                        }
                    }
                    // Keeps the first eight in candidate order, or fewer if fewer pass.
                    return CollectionsKt.take(list, 8);
                }
            default:
                // True when the watchlist is shown without a query and none of the markets is in it
                if (perpsMarketListUiStateVar.category == PerpsMarketCategory.WATCHLIST
                        && StringsKt.isBlank(perpsMarketListUiStateVar.query)
                        && !((List) perpsMarketListUiStateVar.loadedMarkets.getValue()).isEmpty()) {
                    List markets = perpsMarketListUiStateVar.markets;
                    // An empty filtered list skips the loop and leaves the result true.
                    if (markets == null || !markets.isEmpty()) {
                        Iterator iterator = markets.iterator();
                        MarketItem item;
                        // Stops at the first market whose id is in watchlistIds and returns false;
                        // it returns true only if none matches.
                        do {
                            if (!iterator.hasNext()) {
                                return z;
                            }
                            item = (MarketItem) iterator.next();
                        } while (!perpsMarketListUiStateVar.watchlistIds.contains(item.getMarketId()));
                        z = false;
                    }
                } else {
                    z = false;
                }
                return z;
        }
    }
}
