/*
 * Builds lookup tables from enum ordinals to 1-based case numbers for switches over SortOrder and
 * Web3TokenFilterType. Each array is sized by values().length, so any constant's ordinal indexes
 * it, and a constant that is not listed keeps slot 0. Each NoSuchFieldError catch lets the table
 * finish loading when a named constant is absent at run time, leaving that constant's slot 0,
 * which matches no case.
 */
package unnamed;

import one.mixin.android.tip.wc.SortOrder;
import one.mixin.android.ui.wallet.Web3TokenFilterType;

public abstract class WalletWhenMappings {
    public static final int[] $SwitchMap$one$mixin$android$tip$wc$SortOrder;
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$Web3TokenFilterType;

    static {
        // For example, if Amount has ordinal 1, sortOrders[1] becomes 2, and a switch on that
        // entry takes its case 2 branch.
        int[] sortOrders = new int[SortOrder.values().length];
        try {
            sortOrders[SortOrder.Recent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortOrders[SortOrder.Amount.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortOrders[SortOrder.Value.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sortOrders[SortOrder.Oldest.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$tip$wc$SortOrder = sortOrders;
        int[] filterTypes = new int[Web3TokenFilterType.values().length];
        try {
            filterTypes[Web3TokenFilterType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[Web3TokenFilterType.SEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[Web3TokenFilterType.RECEIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[Web3TokenFilterType.APPROVAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[Web3TokenFilterType.SWAP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[Web3TokenFilterType.PENDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$wallet$Web3TokenFilterType = filterTypes;
    }
}
