/*
 * Builds a zero-argument callback that writes the token's balance into a Compose MutableState,
 * formatted by AmountFormat.format with 8 as its first argument. When the token or its balance is
 * null, "0" is formatted instead. Mode 0 also records an analytics event before writing. Every
 * other mode value writes the same formatted balance without tracking.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.vo.safe.TokenItem;

public final class BalanceUpdater implements Function0 {
    public final byte mode;
    public final TokenItem token;
    public final MutableState target;

    public BalanceUpdater(TokenItem token, MutableState target, byte mode) {
        this.mode = mode;
        this.token = token;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Fallback used when there is no token or the token reports a null balance.
        String balance = "0";
        switch (mode) {
            case 0:
                // Only mode 0 sends this event, and it is sent before the balance is read.
                Analytics.track("trade_perps_open_amount_balance", null);
                if (token != null) {
                    String bl = token.getBalance();
                    if (bl != null) {
                        balance = bl;
                    }
                }
                target.setValue(AmountFormat.format(8, balance));
                return Unit.INSTANCE;
            default:
                if (token != null) {
                    String bl = token.getBalance();
                    if (bl != null) {
                        balance = bl;
                    }
                }
                target.setValue(AmountFormat.format(8, balance));
                return Unit.INSTANCE;
        }
    }
}
