/*
 * Handles each new amount string typed into one side of a two-amount form. It stores the string in
 * inputState and, only while the matching field has focus, fills outputState with the other side's
 * amount using the rate string held in rateState. Kind 0 works on the in-amount and multiplies by
 * the rate; any other kind works on the out-amount and divides by it. Results are rounded down to
 * 8 decimals, trailing zeros are stripped, and the text is then passed with precision to
 * truncateDecimals.
 */
package unnamed;

import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlContentKt;
import androidx.compose.runtime.MutableState;
import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.home.web3.trade.FocusedField;

public final class AmountInputListener implements Function1 {
    public final byte kind;
    public final MutableState inputState;
    public final int precision;
    public final MutableState focusedField;
    public final MutableState rateState;
    public final MutableState outputState;

    public AmountInputListener(int precision, MutableState inputState, MutableState focusedField, MutableState rateState, MutableState outputState, byte kind) {
        this.kind = kind;
        this.precision = precision;
        this.inputState = inputState;
        this.focusedField = focusedField;
        this.rateState = rateState;
        this.outputState = outputState;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        String inAmount = (String) obj;

        switch (this.kind) {
            case 0:
                // Throws NullPointerException on a null amount before any state is written.
                inAmount.getClass();
                MutableState stateFlow = this.inputState;
                stateFlow.setValue(inAmount);

                // Check if focused field is IN_AMOUNT
                if (this.focusedField.getValue() == FocusedField.IN_AMOUNT) {
                    // Convert and multiply: outAmount = inAmount * outPerInBigDecimal
                    BigDecimal in = DecimalParser.parse(inAmount);
                    // The rate is read from state on every call, so a rate change takes effect on
                    // the next keystroke without rebuilding this listener.
                    String ratio = (String) this.rateState.getValue();
                    BigDecimal outPerIn = DecimalParser.parse(ratio);

                    // Both values must parse and be strictly positive. If the input is valid but
                    // the rate is missing or not positive, neither branch runs and the previous
                    // output stays shown.
                    if (in != null && outPerIn != null &&
                        in.compareTo(BigDecimal.ZERO) > 0 && outPerIn.compareTo(BigDecimal.ZERO) > 0) {
                        // Example: input "2.5" and rate "3" give 7.5, which becomes 7.50000000 at
                        // scale 8 and then "7.5".
                        BigDecimal result = in.multiply(outPerIn)
                            .setScale(8, java.math.RoundingMode.DOWN);
                        // A result that rounds down to zero, such as 0.000000001, is written as
                        // plain "0" instead of going through stripTrailingZeros.
                        String resultStr = (result.signum() == 0
                            ? new BigDecimal(BigInteger.ZERO, 0)
                            : result.stripTrailingZeros())
                            .toPlainString();
                        String formatted = PerpsTpSlContentKt.truncateDecimals(this.precision, resultStr);
                        this.outputState.setValue(formatted);
                    } else if (in == null || in.equals(BigDecimal.ZERO)) {
                        this.outputState.setValue("");
                    }
                }
                obj2 = Unit.INSTANCE;
                break;

            default:
                inAmount.getClass();
                stateFlow = this.inputState;
                stateFlow.setValue(inAmount);

                // Check if focused field is OUT_AMOUNT
                if (this.focusedField.getValue() == FocusedField.OUT_AMOUNT) {
                    // Convert and divide: inAmount = outAmount / outPerInBigDecimal
                    BigDecimal out = DecimalParser.parse(inAmount);
                    String ratio2 = (String) this.rateState.getValue();
                    BigDecimal outPerIn2 = DecimalParser.parse(ratio2);

                    if (out != null && outPerIn2 != null &&
                        out.compareTo(BigDecimal.ZERO) > 0 && outPerIn2.compareTo(BigDecimal.ZERO) > 0) {
                        // Example: output "10" and rate "3" give 3.33333333, rounded down and
                        // never up, so the derived amount never exceeds the exact quotient.
                        BigDecimal result = out.divide(outPerIn2, 8, java.math.RoundingMode.DOWN);
                        String resultStr = (result.signum() == 0
                            ? new BigDecimal(BigInteger.ZERO, 0)
                            : result.stripTrailingZeros())
                            .toPlainString();
                        String formatted = PerpsTpSlContentKt.truncateDecimals(this.precision, resultStr);
                        this.outputState.setValue(formatted);
                    } else if (out == null || out.equals(BigDecimal.ZERO)) {
                        this.outputState.setValue("");
                    }
                }
                obj2 = Unit.INSTANCE;
                break;
        }

        return obj2;
    }
}
