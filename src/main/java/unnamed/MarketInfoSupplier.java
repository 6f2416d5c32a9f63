/*
 * Lazily supplies one value for the market share sheet, with kind choosing the case: 0 reads the
 * required MarketItem parcelable under "market" from the sheet's arguments, 1 parses an optional
 * BadgeItem from the JSON string under "perps_market", and any other kind returns a display symbol
 * from the sheet's details.
 */
package unnamed;

import android.os.BaseBundle;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import one.mixin.android.vo.market.MarketItem;

public final class MarketInfoSupplier implements Function0 {
    public final byte kind;
    public final MarketShareSheet owner;

    public MarketInfoSupplier(MarketShareSheet owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        String firstSymbol = null;
        Object result = null;
        MarketShareSheet owner = this.owner;
        switch (kind) {
            case 0:
                {
                    Object market = CompatUtils.getParcelableSafe(
                                                   owner.requireArguments(),
                                                   "market",
                                                   MarketItem.class);
                    // When the item is absent, Logger3.report is called and result stays null.
                    if (market != null) {
                        result = (MarketItem) market;
                    } else {
                        Logger3.report("Required value was null.");
                    }
                    return result;
                }
            case 1:
                {
                    BaseBundle args = owner.getArguments();
                    // Missing arguments or a missing string both yield null without parsing.
                    if (args != null) {
                        String badgeSerialised = args.getString("perps_market");
                        if (badgeSerialised != null) {
                            result = (BadgeItem) JsonSupport.parser.fromJson(BadgeItem.class, badgeSerialised);
                        }
                    }
                    return result;
                }
            default:
                {
                    String symbol = owner.getDetails().getSymbol();
                    // When StringsKt.isBlank(symbol) holds, this falls back to the first entry of
                    // symbols. With no such entry it uses "".
                    if (StringsKt.isBlank(symbol)) {
                        // A non-blank symbol is returned as is; blank here includes empty and
                        // whitespace-only text.
                        List symbols = owner.getDetails().getSymbols();
                        if (symbols != null) {
                            firstSymbol = (String) CollectionsKt.firstOrNull(symbols);
                            result = firstSymbol;
                        }
                        // result holds the first symbol, so null here covers a null list, an empty
                        // list and a null first entry alike.
                        if (result == null) {
                            symbol = "";
                        } else {
                            symbol = firstSymbol;
                        }
                    }
                    return symbol;
                }
        }
    }
}
