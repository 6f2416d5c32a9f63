/*
 * Kotlin property reference for MarketItem's name. The shared NAME_PROPERTY instance reads the
 * value by casting its argument to MarketItem.
 */
package unnamed;

import one.mixin.android.vo.market.MarketItem;

public final class MarketItemNameProperty extends kotlin.jvm.internal.PropertyReference1Impl {

    public static final MarketItemNameProperty NAME_PROPERTY = new MarketItemNameProperty(MarketItem.class, "name", "getName()Ljava/lang/String;");

    public MarketItemNameProperty (Class cls, String str, String str2) {
        super(cls, str, str2, 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MarketItem)obj).getName();
    }
}
