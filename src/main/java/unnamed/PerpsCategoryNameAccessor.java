/*
 * Kotlin property reference for PerpsMarketCategory's name, shared as INSTANCE. Its get calls
 * name() on the given object and throws ClassCastException for other types.
 */
package unnamed;

import one.mixin.android.ui.home.web3.trade.perps.PerpsMarketCategory;

public final class PerpsCategoryNameAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final PerpsCategoryNameAccessor INSTANCE = new PerpsCategoryNameAccessor(PerpsMarketCategory.class, "name", "name()Ljava/lang/String;");

    @Override 
    public final Object get(Object obj) {
        return ((PerpsMarketCategory) obj).name();
    }

    public PerpsCategoryNameAccessor(Class cls, String str, String str2) {
        super(cls, str, str2, 0);
    }
}
