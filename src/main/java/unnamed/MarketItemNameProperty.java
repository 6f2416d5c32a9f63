package unnamed;

import one.mixin.android.vo.market.MarketItem;

public final class MarketItemNameProperty extends PropertyAccessor {

    /**
     * Shared accessor for MarketItem.getName; the third argument is that getter's JVM method
     * descriptor.
     */
    public static final MarketItemNameProperty NAME_PROPERTY = new MarketItemNameProperty(MarketItem.class, "name", "getName()Ljava/lang/String;");

    public MarketItemNameProperty (Class cls, String str, String str2) {
        super(cls, str, str2);
    }

    @Override
    public final Object get(Object obj) {
        return ((MarketItem)obj).getName();
    }
}
