package unnamed;

import one.mixin.android.vo.RecentSearchType;

import one.mixin.android.vo.RecentSearchType;

/**
 * Switch lookup table that maps each RecentSearchType ordinal to a case number starting at 1; any
 * slot left at 0 matches no case.
 */
public abstract class RecentSearchTypeSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$vo$RecentSearchType;

    static {
        int[] ordinals = new int[RecentSearchType.values().length];
        // NoSuchFieldError is caught so a constant missing at runtime leaves its slot at 0 instead
        // of failing class initialisation.
        try {
            ordinals[RecentSearchType.ASSET.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[RecentSearchType.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinals[RecentSearchType.DAPP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$one$mixin$android$vo$RecentSearchType = ordinals;
    }
}
