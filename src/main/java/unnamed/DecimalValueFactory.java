/*
 * Converts a BigDecimal into a Jackson JsonNode. null becomes NullNode, any zero becomes the
 * shared DecimalNode.ZERO, and other values are wrapped after trailing zeros are stripped.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.DecimalNode;
import com.fasterxml.jackson.databind.node.NullNode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class DecimalValueFactory implements Serializable
{
    public static JsonNode wrapDecimal(BigDecimal bigDecimal)
    {
        if (bigDecimal == null) return NullNode.instance;
        if (bigDecimal.signum() == 0) return DecimalNode.ZERO;
        try {
            if (bigDecimal.signum() == 0) {
                bigDecimal = new BigDecimal(BigInteger.ZERO, 0);
            } else {
                // Example: 1.500 is stored as 1.5. If stripping throws ArithmeticException, the
                // value is wrapped unchanged.
                bigDecimal = bigDecimal.stripTrailingZeros();
            }
        } catch (ArithmeticException unused) {
        }
        return new DecimalNode(bigDecimal);
    }

    public static final DecimalValueFactory EMPTY = new DecimalValueFactory();
    public static final DecimalValueFactory DEFAULT = new DecimalValueFactory();
    public static final DecimalValueFactory UNSPECIFIED = new DecimalValueFactory();
}
