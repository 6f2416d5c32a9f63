/*
 * Swaps the two sides of a trading pair when invoked. It logs an event, flips the swapped flag,
 * and copies the amount into quoteAmount, truncated to the base token's precision. It then
 * replaces a positive price with its reciprocal at the quote token's precision. If both tokens are
 * set, it stores them as JSON under a key chosen by isSpot, then gives user feedback through
 * ContextUtil. All state is read with getValue and written with setValue on the nrc holders passed
 * in.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwapPairAction implements  Function0 {
    public final nrc baseToken;
    public final nrc swapped;

    public final nrc amount;
    public final nrc quoteAmount;
    public final nrc price;
    public final nrc quoteToken;
    public final boolean isSpot;

    public final Context context;

    public SwapPairAction(Context context, final nrc swapped,
         final nrc baseToken,
                          final nrc amount,
                          final nrc quoteAmount,
                          final nrc price,
                          final nrc quoteToken,
                          boolean isSpot) {
        this.context = context;
        this.swapped = swapped;
        this.baseToken = baseToken;
        this.amount = amount;
        this.quoteAmount = quoteAmount;
        this.price = price;
        this.quoteToken = quoteToken;
        this.isSpot = isSpot;
    }

    @Override
    public final Object invoke() {
        EventLogger.log("trade_spot_tokens_switch", null);

        // The flip comes first, so the asset order written later follows the new value; the held
        // value must be a non-null Boolean.
        swapped.setValue(!(Boolean) swapped.getValue());
        final int baseTokenPrecision = CommonUtils.getSafeCount(((AssetInfo) baseToken.getValue()));
        final String baseValue = CommonUtils.truncateDecimals(baseTokenPrecision, (String) amount.getValue());
        quoteAmount.setValue(baseValue);

        final BigDecimal priceValue = DecimalUtil2.toBigDecimalOrNull(((String) price.getValue()));
        // Only a parseable, strictly positive price is inverted; a missing, zero or negative price
        // is left unchanged, and dividing by zero never happens.
        if (priceValue != null && priceValue.compareTo(BigDecimal.ZERO) > 0) {
            final int precision = CommonUtils.getSafeCount(((AssetInfo) quoteToken.getValue()));
            // Example: price 4 at precision 2 gives 0.25, and price 3 gives 0.33 because rounding
            // is down.
            final BigDecimal inversePrice = BigDecimal.ONE.divide(priceValue, precision, RoundingMode.DOWN);

            final BigDecimal stripped;
            // Zero is rebuilt with scale 0, so price 1000 at precision 2, which divides to 0.00,
            // is stored as 0.
            if (inversePrice.signum() == 0) {
                stripped = new BigDecimal(BigInteger.ZERO, 0);
            } else {
                stripped = inversePrice.stripTrailingZeros();
            }

            // toPlainString avoids exponent form, so a stripped 10, which is 1E+1, is written as
            // 10.
            final String stringValue = stripped.toPlainString();
            final String value = CommonUtils.truncateDecimals(precision, stringValue);
            price.setValue(value);
        }

        final AssetInfo quoteAsset = (AssetInfo) quoteToken.getValue();
        if (quoteAsset != null) {
            final AssetInfo baseAsset = (AssetInfo) baseToken.getValue();
            if (baseAsset != null) {
                // When swapped is true, base comes first and quote second; otherwise the order is
                // reversed.
                final List assets =
                        ((Boolean) swapped.getValue())
                                ? yg3.j(new AssetInfo[] {baseAsset, quoteAsset})
                                : yg3.j(new AssetInfo[] {quoteAsset, baseAsset});
                final String json = UnitProvider.INSTANCE.toJson(assets);

                final Context localContext = this.context;
                final SharedPreferences preferences = PreferenceStore.defaultSharedPreferences(localContext);
                com.appsflyer.internal.i.c(preferences, isSpot ? "pref_swap_last_pair" : "pref_web3_swap_last_pair", json);
            }
        }

        ContextUtil.feedback(context);
        return Unit.INSTANCE;
    }
}
