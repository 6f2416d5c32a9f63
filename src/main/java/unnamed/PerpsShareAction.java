/*
 * A no-argument callback that sends a perps market detail event to SearchLogger, reading the
 * current market from a shared state holder at the moment it runs. The kind byte picks between two
 * branches that differ only in the Boolean flag they pass: kind 0 passes TRUE and any other value
 * passes FALSE. Symbol and name come from the market when present, else the fallback symbol and an
 * empty name, so a null market still logs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity;

public final class PerpsShareAction implements Function0 {
    /**
     * 0 selects the TRUE branch of invoke; every other value takes the default branch.
     */
    public final byte kind;
    public final MutableState state;
    public final Context context;
    public final String conversationId;
    public final String fallbackSymbol;
    public final String extra;

    /**
     * The three strings map in order to conversation id, fallback symbol and extra; the state and
     * kind come after them.
     */
    public PerpsShareAction(Context context, String str, String str2, String str3, MutableState mutableState, byte b) {
        this.kind = b;
        this.context = context;
        this.conversationId = str;
        this.fallbackSymbol = str2;
        this.extra = str3;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                String conversationId = this.conversationId;
                String str = this.fallbackSymbol;
                String str2 = this.extra;
                AnimatedFloat snapshotState = this.state;
                int i = PerpsActivity.classMarker;
                // The state is read once per field, so a change between the two reads can mix
                // symbol and name from different markets.
                MarketInfo market = (MarketInfo) snapshotState.getValue();
                String symbolText;
                // A market whose symbol is null also falls back to the fallback symbol, not to an
                // empty string.
                if (market == null || (symbolText = market.getSymbol()) == null) {
                    symbolText = str;
                }
                MarketInfo market1 = (MarketInfo) snapshotState.getValue();
                String nameText;
                if (market1 == null || (nameText = market1.getName()) == null) {
                    nameText = "";
                }
                // The raw fallback symbol and the resolved symbol go in as separate arguments.
                SearchLogger.log(context, conversationId, str, symbolText, nameText, Boolean.TRUE, "perps_market_detail", str2, null, null, 3584);
                return Unit.INSTANCE;
            default:
                Context context2 = this.context;
                String conversationId2 = this.conversationId;
                String str3 = this.fallbackSymbol;
                String str4 = this.extra;
                AnimatedFloat snapshotState2 = this.state;
                int i2 = PerpsActivity.classMarker;
                MarketInfo market2 = (MarketInfo) snapshotState2.getValue();
                String symbolText2;
                if (market2 == null || (symbolText2 = market2.getSymbol()) == null) {
                    symbolText2 = str3;
                }
                MarketInfo market3 = (MarketInfo) snapshotState2.getValue();
                String nameText2;
                if (market3 == null || (nameText2 = market3.getName()) == null) {
                    nameText2 = "";
                }
                // Same call as the kind 0 branch except for Boolean.FALSE.
                SearchLogger.log(context2, conversationId2, str3, symbolText2, nameText2, Boolean.FALSE, "perps_market_detail", str4, null, null, 3584);
                return Unit.INSTANCE;
        }
    }
}
