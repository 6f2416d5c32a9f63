/*
 * Predicate whose kind byte selects one of ten tests: visible wrapped items, non-null map keys,
 * strings or pair halves, a fixed metadata domain and name pair, and item groups or group entries
 * with non-empty primary or secondary item lists.
 */
package unnamed;

import java.util.Map;

public final class FilterPredicate2 implements Filter {
    public final byte kind;

    public FilterPredicate2(byte b) {
        this.kind = b;
    }

    @Override
    public final boolean apply(Object obj) {
        byte b = this.kind;
        boolean matched = false;
        switch (b) {
            case 0:
                WrappedItem wrapped = (WrappedItem) obj;
                return !wrapped.item.hidden;
            case 1:
                return ((Map.Entry) obj).getKey() != null;
            case 2:
                return ((String) obj) != null;
            case 3:
                return ((OptionalPair) obj).first != null;
            case 4:
                return ((OptionalPair) obj).second != null;
            case 5:
                MetadataEntry entry = (MetadataEntry) obj;
                // Both the domain and the name must match exactly.
                if (entry.domain.equals("com.apple.iTunes") && entry.name.equals("iTunSMPB")) {
                    matched = true;
                }
                return matched;
            case 6:
                // Kind 6 delegates to kind 9, the default case, so it asks whether any item has
                // primary items; kind 7 uses kind 8 for secondary items.
                return WalletFilters.anyMatch(((ItemGroup) obj).items, new FilterPredicate2((byte) 9));
            case 7:
                return WalletFilters.anyMatch(((ItemGroup) obj).items, new FilterPredicate2((byte) 8));
            case 8:
                return !((GroupEntry) obj).details.secondaryItems.isEmpty();
            default:
                return !((GroupEntry) obj).details.primaryItems.isEmpty();
        }
    }
}
