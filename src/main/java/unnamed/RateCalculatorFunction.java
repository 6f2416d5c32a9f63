/*
 * Function1 over three MutableState text fields, for amount, price and total, plus two scales
 * whose use depends on mode. In mode 0 the argument is the typed amount text: it goes through
 * afo.k with inputDecimals, is stored in amount, and is multiplied by the current price to refresh
 * total, which goes through afo.k with outputDecimals. In the other mode, inputDecimals sets the
 * item spacing and outputDecimals is passed to ListItemAdapter, whose SnapshotItemCallbacks
 * receive the same three states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RateCalculatorFunction implements Function1 {
    public final byte mode;
    public final int inputDecimals;
    public final int outputDecimals;
    public final MutableState amountField;
    public final MutableState priceField;
    public final MutableState totalField;

    public RateCalculatorFunction(int inputDecimals, int outputDecimals, MutableState amountField, MutableState priceField, MutableState totalField, byte mode) {
        this.mode = mode;
        this.inputDecimals = inputDecimals;
        this.outputDecimals = outputDecimals;
        this.amountField = amountField;
        this.priceField = priceField;
        this.totalField = totalField;
    }

    // Mode 0 recomputes the total from amount and price; any other mode builds the list view.
    @Override
    public final Object invoke(Object arg) {
        byte currentMode = mode;
        MutableState total = totalField;
        MutableState price = priceField;
        MutableState amount = amountField;
        int outputScale = outputDecimals;
        int inputScale = inputDecimals;
        switch (currentMode) {
            case 0:
                String typedText = (String) arg;
                typedText.getClass();
                String valid = afo.k(inputScale, typedText);
                amount.setValue(valid);
                String priceText = (String) price.getValue();
                BigDecimal sanitizedAmount = DecimalParser.parse(valid);
                BigDecimal sanitizedPrice = DecimalParser.parse(priceText);
                boolean shouldReset = true;
                // total is written only when both texts parse to non-null values and both are
                // strictly greater than zero.
                if (sanitizedAmount != null && sanitizedPrice != null) {
                    BigDecimal bigDecimal = BigDecimal.ZERO;
                    if (sanitizedAmount.compareTo(bigDecimal) > 0 && sanitizedPrice.compareTo(bigDecimal) > 0) {
                        // The product is cut to 8 decimal places toward zero. Example: 1.5 ×
                        // 0.333333333 = 0.4999999995 becomes 0.49999999.
                        BigDecimal bigDecimalFormatting = sanitizedAmount.multiply(sanitizedPrice).setScale(8, RoundingMode.DOWN);
                        // A product that truncates to zero, such as 0.000000001 × 0.5, is replaced
                        // by 0 with scale 0, so toPlainString gives "0" instead of "0.00000000".
                        if (bigDecimalFormatting.signum() != 0) {
                            bigDecimalFormatting = bigDecimalFormatting.stripTrailingZeros();
                        } else {
                            bigDecimalFormatting = new BigDecimal(BigInteger.ZERO, 0);
                        }
                        String string = bigDecimalFormatting.toPlainString();
                        string.getClass();
                        total.setValue(afo.k(outputScale, string));
                        shouldReset = false;
                    }
                }
                if (shouldReset) {
                    // When no total was computed, total is cleared only for a missing or zero
                    // amount. Otherwise, for example when the price text does not parse, the
                    // previous total stays.
                    if (sanitizedAmount == null || sanitizedAmount.equals(BigDecimal.ZERO)) {
                        total.setValue("");
                    }
                }
                return Unit.INSTANCE;
            default:
                Context ctx = (Context) arg;
                ctx.getClass();
                RecyclerView rv = new RecyclerView(ctx);
                rv.setLayoutManager(new LinearLayoutManager(ctx));
                rv.setNestedScrollingEnabled(false);
                // A non-positive inputDecimals adds no spacing decoration.
                if (inputScale > 0) {
                    rv.h(new ItemSpacingDecoration(inputScale));
                }
                ListItemAdapter adapter = new ListItemAdapter(true, outputScale);
                // The callbacks hold the same three MutableState objects that mode 0 updates.
                adapter.itemCallbacks = new SnapshotItemCallbacks(amount, price, total);
                rv.setAdapter(adapter);
                return rv;
        }
    }
}
