/*
 * Handles a tap on one of three amount shortcuts, chosen by kind: 0 for a quarter, 1 for half and
 * any other value for the whole amount. Each run first passes a label to onTitle. It then passes
 * sendCall either the resulting amount as a plain decimal string, or an empty string when
 * dollarAmount$1 is zero or negative.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PercentCalculator implements Function0 {
    public final BigDecimal dollarAmount$1;
    public final byte kind;
    public final Function1 sendCall;
    public final Function1 onTitle;

    public PercentCalculator(Function1 onTitle, BigDecimal dollarAmount, Function1 sendCall, byte kind) {
        this.kind = kind;
        this.onTitle = onTitle;
        this.dollarAmount$1 = dollarAmount;
        this.sendCall = sendCall;
    }

    @Override
    public final Object invoke() {
        String str;
        BigDecimal share;
        byte kind = this.kind;
        Function1 sendCall = this.sendCall;
        BigDecimal amount = this.dollarAmount$1;
        Function1 onTitle = this.onTitle;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                onTitle.invoke("25%");
                if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal quarter = new BigDecimal("0.25");
                    // Scales add when multiplying, so 10.00 times 0.25 gives 2.5000, which
                    // stripTrailingZeros turns into 2.5 and toPlainString prints as "2.5".
                    share = amount.multiply(quarter);
                    // A zero share is printed as plain "0" whatever its scale.
                    str = (share.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : share.stripTrailingZeros())
                            .toPlainString();
                } else {
                    // A zero or negative amount sends an empty string instead of a computed share.
                    str = "";
                }
                sendCall.invoke(str);
                return unit;
            case 1:
                onTitle.invoke("50%");
                if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal half = new BigDecimal("0.5");
                    share = amount.multiply(half);
                    str = (share.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : share.stripTrailingZeros())
                            .toPlainString();
                } else {
                    str = "";
                }
                sendCall.invoke(str);
                return unit;
            default:
                onTitle.invoke("max");
                if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    // toPlainString matters here: 100.00 stripped becomes 1E+2, which
                    // toPlainString prints as "100" rather than in exponent form.
                    str = (amount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : amount.stripTrailingZeros())
                            .toPlainString();
                } else {
                    str = "";
                }
                sendCall.invoke(str);
                return unit;
        }
    }
}
