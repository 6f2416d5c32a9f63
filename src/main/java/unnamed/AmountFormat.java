/*
 * Truncates a decimal string toward zero to scale places, dropping trailing zeros.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class AmountFormat {
    public static String format(int scale, String value) {
        BigDecimal scaled = new BigDecimal(value).setScale(scale, RoundingMode.DOWN);
        // Zero prints as "0"; the plain form keeps "1000" from turning into "1E+3".
        return scaled.signum() == 0 ? "0" : scaled.stripTrailingZeros().toPlainString();
    }
}
