/*
 * Groups unrelated static helpers: white-point constants, exact and scaled BigDecimal arithmetic,
 * turning an enum into a lowercase TextValue, summing decimal amounts parsed from ActionState
 * text, a lookup that follows LayoutContext implementations to a Loader, and a factory for
 * truncating DecimalFormat instances. The methods share no state and none of them reads the
 * constants.
 */
package unnamed;

import kotlin.reflect.KClass;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class ColorMath {
    /**
     * Each WhitePoint takes the x, y chromaticity coordinates of the CIE standard illuminant it is
     * named after.
     */
    public static final WhitePoint ILLUMINANT_C = new WhitePoint(0.31006f, 0.31616f);
    public static final WhitePoint ILLUMINANT_D50 = new WhitePoint(0.34567f, 0.3585f);
    public static final WhitePoint ILLUMINANT_D60 = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint ILLUMINANT_D65 = new WhitePoint(0.31271f, 0.32902f);
    public static final float[] whitePointXyz = {0.964212f, 1.0f, 0.825188f};

    /**
     * Returns bigDecimal divided by a divisor and then by bigDecimal3, each step at scale 16 with
     * HALF_UP. The divisor is bigDecimal4, or ONE when bigDecimal4 is not positive. When
     * bigDecimal3 is null or not positive, bigDecimal2 is returned unchanged. bigDecimal4 must be
     * non-null whenever bigDecimal3 is positive, because compareTo is called on it. Example: 10
     * with bigDecimal4 0 becomes 10 / 1 = 10.0000000000000000, and with bigDecimal3 4 that becomes
     * 2.5000000000000000.
     */
    public static final BigDecimal safeDivide(BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3, BigDecimal bigDecimal4) {
        bigDecimal.getClass();
        bigDecimal2.getClass();
        if (bigDecimal3 != null) {
            BigDecimal bigDecimal5 = BigDecimal.ZERO;
            if (bigDecimal3.compareTo(bigDecimal5) <= 0) {
                bigDecimal3 = null;
            }
            if (bigDecimal3 != null) {
                if (bigDecimal4.compareTo(bigDecimal5) <= 0) {
                    bigDecimal4 = null;
                }
                if (bigDecimal4 == null) {
                    bigDecimal4 = BigDecimal.ONE;
                }
                RoundingMode roundingMode = RoundingMode.HALF_UP;
                BigDecimal bigDecimalDivide = bigDecimal.divide(bigDecimal4, 16, roundingMode).divide(bigDecimal3, 16, roundingMode);
                bigDecimalDivide.getClass();
                return bigDecimalDivide;
            }
        }
        return bigDecimal2;
    }

    /**
     * Computes bigDecimal + (bigDecimal2 + bigDecimal4 + bigDecimal5) × bigDecimal3 exactly, with
     * no rounding; for 1, 2, 3, 4, 5 that is 1 + (2 + 4 + 5) × 3 = 34.
     */
    public static final BigDecimal accumulate(BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3, BigDecimal bigDecimal4, BigDecimal bigDecimal5) {
        bigDecimal.getClass();
        bigDecimal5.getClass();
        BigDecimal bigDecimalMultiply = bigDecimal2.add(bigDecimal4).add(bigDecimal5).multiply(bigDecimal3);
        bigDecimalMultiply.getClass();
        BigDecimal bigDecimalAdd = bigDecimal.add(bigDecimalMultiply);
        bigDecimalAdd.getClass();
        return bigDecimalAdd;
    }

    public static final boolean hasNoGetter(TargetResolver targetResolver) {
        targetResolver.getClass();
        return targetResolver.getGetter() == null;
    }

    public static final TextValue toLowerKey(Enum value) {
        value.getClass();
        String lowerCase = value.toString().toLowerCase(Locale.ROOT);
        return new TextValue(Objects.requireNonNull(lowerCase));
    }

    /**
     * Collects each ActionState's text first, then adds the texts in list order as decimals. Null
     * text, or text for which DecimalParser.parse returns null, counts as zero, and an empty list
     * yields BigDecimal.ZERO.
     */
    public static final BigDecimal sumAmounts(List list) {
        list.getClass();
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((ActionState) it.next()).getText());
        }
        BigDecimal bigDecimal = BigDecimal.ZERO;
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            String str = (String) it2.next();
            bigDecimal.getClass();
            BigDecimal bigDecimalParse = (str == null || (bigDecimalParse = DecimalParser.parse(str)) == null) ? BigDecimal.ZERO : bigDecimalParse;
            bigDecimalParse.getClass();
            bigDecimal = bigDecimal.add(bigDecimalParse);
            bigDecimal.getClass();
        }
        bigDecimal.getClass();
        return bigDecimal;
    }

    /**
     * A Loader answers through fetch. A LayoutContext whose implementation is another object
     * passes the lookup on to that object recursively. Any other context, or a LayoutContext that
     * is its own implementation, yields null, and the identity check stops recursion on such a
     * self-reference.
     */
    public static Object resolveWith(ItemContext itemContext, KClass classKey) {
        itemContext.getClass();
        classKey.getClass();
        if (itemContext instanceof Loader) {
            return ((Loader) itemContext).fetch(classKey);
        }
        if ((itemContext instanceof LayoutContext) && ((LayoutContext) itemContext).getImplementation() != itemContext) {
            LayoutContext implementation = ((LayoutContext) itemContext).getImplementation();
            implementation.getClass();
            return resolveWith(implementation, classKey);
        }
        return null;
    }

    /**
     * At most i fraction digits are kept and the rest cut off rather than rounded, because of
     * RoundingMode.DOWN, and trailing fraction zeros are dropped because the minimum is 0. With i
     * = 2 under an English locale, 1234.567 formats as 1,234.56, with the grouping taken from the
     * ",##0" part of the pattern.
     */
    public static final DecimalFormat createDecimalFormat(int i) {
        DecimalFormat decimalFormat = new DecimalFormat(StringBuilderFactory.build(",##0.", kotlin.text.a.p(i, "#")));
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        decimalFormat.setMaximumFractionDigits(i);
        decimalFormat.setMinimumFractionDigits(0);
        return decimalFormat;
    }
}
