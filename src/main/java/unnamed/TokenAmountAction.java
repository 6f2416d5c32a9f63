/*
 * Confirm callback for a token amount. When a token is present, it reads the typed amount from
 * amountState, parses it with DecimalParser, and normalises it to a plain decimal string. It then
 * passes that string through truncateDecimals with 8 and calls onConfirm. A null token or a null
 * parse result ends the call with no callback.
 */
package unnamed;

import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlContentKt;
import androidx.compose.runtime.MutableState;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.vo.safe.TokenItem;

public final class TokenAmountAction implements Function0 {

    // Selects the variant; both currently confirm the same amount.
    public final byte mode;
    public final TokenItem $token;
    public final TriFunction $onConfirm;
    public final String $title;
    public final MutableState $amountState;

    public TokenAmountAction(TokenItem tokenItem, TriFunction triFunction, String title, MutableState mutableState, byte b) {
        this.mode = b;
        this.$token = tokenItem;
        this.$onConfirm = triFunction;
        this.$title = title;
        this.$amountState = mutableState;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        androidx.compose.runtime.State amountState = this.$amountState;
        String titleRes = this.$title;
        TriFunction triFunction = this.$onConfirm;
        TokenItem tokenItem = this.$token;
        switch (b) {
            case 0:
                // Without a token, nothing is confirmed.
                if (tokenItem == null) {
                    return Unit.INSTANCE;
                }
                String decimal = (String) amountState.getValue();
                BigDecimal amount = DecimalParser.parse(decimal);
                // A null from DecimalParser skips the callback.
                if (amount != null) {
                    BigDecimal decimal1;
                    // Zero is mapped to a scale-0 value, so inputs such as 0.000 become 0. Other
                    // values lose trailing zeros; for example, 12.3400 becomes 12.34.
                    if (amount.signum() == 0) {
                        BigInteger bigInteger = BigInteger.ZERO;
                        decimal1 = new BigDecimal(bigInteger, 0);
                    } else {
                        decimal1 = amount.stripTrailingZeros();
                    }
                    if (decimal1 != null) {
                        // toPlainString avoids exponent form: stripTrailingZeros turns 1200 into
                        // 1.2E+3, which prints here as 1200.
                        String plainString = decimal1.toPlainString();
                        if (plainString != null) {
                            // Arguments reach onConfirm in the order token, amount string, title.
                            triFunction.invoke(tokenItem, PerpsTpSlContentKt.truncateDecimals(8, plainString), titleRes);
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Same steps as mode 0.
                if (tokenItem == null) {
                    return Unit.INSTANCE;
                }
                String decimal2 = (String) amountState.getValue();
                BigDecimal amount2 = DecimalParser.parse(decimal2);
                if (amount2 != null) {
                    BigDecimal decimal12;
                    if (amount2.signum() == 0) {
                        BigInteger bigInteger2 = BigInteger.ZERO;
                        decimal12 = new BigDecimal(bigInteger2, 0);
                    } else {
                        decimal12 = amount2.stripTrailingZeros();
                    }
                    if (decimal12 != null) {
                        String plainString2 = decimal12.toPlainString();
                        if (plainString2 != null) {
                            triFunction.invoke(tokenItem, PerpsTpSlContentKt.truncateDecimals(8, plainString2), titleRes);
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
