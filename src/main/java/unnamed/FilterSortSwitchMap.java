/*
 * Lookup tables that map enum constants to the 1-based case numbers used by switch statements over
 * Web3TokenFilterType and SortOrder. Each array is indexed by ordinal, so SWAP.ordinal() holds 4
 * whatever its position in the enum. An entry left at 0 matches no case.
 */
package unnamed;

import one.mixin.android.tip.wc.SortOrder;
import one.mixin.android.ui.wallet.Web3TokenFilterType;

public abstract class FilterSortSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$Web3TokenFilterType;
    public static final int[] $SwitchMap$one$mixin$android$tip$wc$SortOrder;

    static {
        // The array is sized from the enum at runtime, so its ordinals always fit.
        int[] filterTypeMap = new int[Web3TokenFilterType.values().length];
        try {
            // NoSuchFieldError is swallowed so that a constant missing from the enum at runtime
            // leaves its slot at 0 instead of failing class initialisation.
            filterTypeMap[Web3TokenFilterType.SEND.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            filterTypeMap[Web3TokenFilterType.RECEIVE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            filterTypeMap[Web3TokenFilterType.APPROVAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            filterTypeMap[Web3TokenFilterType.SWAP.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            filterTypeMap[Web3TokenFilterType.PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            filterTypeMap[Web3TokenFilterType.ALL.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$one$mixin$android$ui$wallet$Web3TokenFilterType = filterTypeMap;
        // SortOrder is built the same way: Recent maps to 1 and Oldest to 2.
        int[] sortOrderMap = new int[SortOrder.values().length];
        try {
            sortOrderMap[SortOrder.Recent.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            sortOrderMap[SortOrder.Oldest.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$one$mixin$android$tip$wc$SortOrder = sortOrderMap;
    }
}
