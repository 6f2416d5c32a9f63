/*
 * Kotlin property reference to MarketItem.totalVolume, shared as the singleton TOTAL_VOLUME.
 */
package unnamed;

import one.mixin.android.vo.market.MarketItem;

public final class TotalVolumeProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final TotalVolumeProperty TOTAL_VOLUME = new TotalVolumeProperty(MarketItem.class, "totalVolume", "getTotalVolume()Ljava/lang/String;");

    @Override
    public final Object get(Object target) {
        // Passing anything other than a MarketItem throws ClassCastException.
        return ((MarketItem) target).getTotalVolume();
    }

    public TotalVolumeProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
