/*
 * Supplies values on demand to a MarketDetailsFragment, one per kind code. Kinds 0 to 3 read
 * fragment arguments through T0(), kinds 4 and 5 resolve color attributes through U0(), and any
 * other kind refreshes the fragment and returns Unit. Only the market item is required: the asset
 * id may be null, the source falls back to markets_list and the trade flag falls back to false.
 */
package unnamed;

import androidx.core.os.BundleCompat;
import kotlin.reflect.KProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.wallet.MarketDetailsFragment;
import one.mixin.android.vo.market.MarketItem;

public final class MarketArgumentProvider implements Function0 {
    public final byte kind;
    public final MarketDetailsFragment fragment;

    public MarketArgumentProvider(final MarketDetailsFragment fragment, final byte kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final KProperty[] f1 = MarketDetailsFragment.properties;
                // Reads the MarketItem parcelable with an explicit class, as BundleCompat's typed
                // read requires. A missing item is reported through Logger3.fail and yields null
                // if that call returns.
                final Object parcelable = BundleCompat.getParcelable(this.fragment.T0(), "args_market", MarketItem.class);
                final MarketItem marketItem;
                if (parcelable != null) {
                    marketItem = (MarketItem)parcelable;
                } else {
                    Logger3.fail("Required value was null.");
                    marketItem = null;
                }
                return marketItem;
            }
            case 1: {
                final KProperty[] f2 = MarketDetailsFragment.properties;
                return this.fragment.T0().getString("args_asset_id");
            }
            case 2: {
                final KProperty[] f3 = MarketDetailsFragment.properties;
                final String string = this.fragment.T0().getString("args_market_source");
                String s;
                if ((s = string) == null) {
                    s = "markets_list";
                }
                return s;
            }
            case 3: {
                final KProperty[] f4 = MarketDetailsFragment.properties;
                return this.fragment.T0().getBoolean("args_return_to_trade", false);
            }
            case 4: {
                final KProperty[] f5 = MarketDetailsFragment.properties;
                // Kinds 4 and 5 differ only in which color attribute id is resolved against U0().
                return ContextUtil.getColorAttr(this.fragment.U0(), 2130970366);
            }
            case 5: {
                final KProperty[] f6 = MarketDetailsFragment.properties;
                return ContextUtil.getColorAttr(this.fragment.U0(), 2130970372);
            }
            default: {
                final KProperty[] f7 = MarketDetailsFragment.properties;
                this.fragment.refresh(false);
                return Unit.INSTANCE;
            }
        }
    }
}
