/*
 * Parses decimal amounts from strings or JSON nodes and combines them into sums, differences,
 * products and fees. When an input is missing, unparseable or out of range, each method returns
 * null instead of throwing. Strings go through DecimalUtil2.parseOrNull, and each method then
 * applies its own sign and range checks before doing arithmetic. parsePositiveDecimal is a
 * stricter parser, and applyDelta and computeFee use it for their delta and fee inputs.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.Future;

import kotlin.text.StringsKt;

public abstract class DecimalUtils {
    public static final int SCALE_ZERO = 0;
    public static final ComposeStyle ROUNDING_CONTEXT;

    static {
        ComposeSetter composeSetter = new ComposeSetter((byte) 7);
        ROUNDING_CONTEXT = new ComposeStyle(-1759434350, false, composeSetter);
    }

    /**
     * Succeeds only for an object node whose "available_margin" field is a primitive holding a
     * string or number that parses to zero or more. For example, "12.5" yields 12.5, while "-1", a
     * nested object or an absent key yield null.
     */
    public static final BigDecimal getAvailableMargin(JsonNode node) {
        if (node != null) {
            if (!(node instanceof JsonObjectNode)) {
                node = null;
            }
            if (node == null) {
                return null;
            }
            JsonNode marginNode = node.asObject().get("available_margin");
            if (marginNode == null) {
                return null;
            }
            if (!(marginNode instanceof JsonPrimitiveNode)) {
                marginNode = null;
            }
            if (marginNode == null) {
                return null;
            }
            JsonPrimitiveNode primitive = marginNode.asPrimitive();
            Serializable obj = primitive.value;
            if ((obj instanceof String) || (obj instanceof Number)) {
                String content = primitive.getContent();
                content.getClass();
                BigDecimal margin = DecimalUtil2.parseOrNull(content);
                if (margin != null && margin.compareTo(BigDecimal.ZERO) >= 0) {
                    return margin;
                }
            }
        }
        return null;
    }

    /**
     * Computes base plus added minus removed, floored at zero, so 10 + 5 - 20 = -5 becomes 0. Any
     * null or unparseable argument yields null.
     */
    public static final BigDecimal subtractAmounts(String base, String added, String removed) {
        BigDecimal baseValue;
        if (base != null && (baseValue = DecimalUtil2.parseOrNull(base)) != null && added != null) {
            BigDecimal addedValue = DecimalUtil2.parseOrNull(added);
            if (addedValue != null && removed != null) {
                BigDecimal removedValue = DecimalUtil2.parseOrNull(removed);
                if (removedValue != null) {
                    BigDecimal sum = baseValue.add(addedValue);
                    sum.getClass();
                    BigDecimal difference = sum.subtract(removedValue);
                    difference.getClass();
                    return difference.max(BigDecimal.ZERO);
                }
            }
        }
        return null;
    }

    /**
     * Rounding to two places half-up only decides between "$0" and the formatter. 0.004 rounds to
     * 0.00 and gives "$0", while 0.005 rounds to 0.01, and then the unrounded amount goes to
     * UsdFormatter.format.
     */
    public static final String formatUsd(BigDecimal amount) {
        if (amount == null) {
            return "$0";
        }
        BigDecimal sp = amount.setScale(2, RoundingMode.HALF_UP);
        return (sp != null ? sp.signum() : 0) == 0 ? "$0" : UsdFormatter.format(2, amount);
    }

    /**
     * Swallows each InterruptedException and retries get. Once get returns or throws anything
     * else, the interrupt flag is set again if any interrupt was seen, so callers still observe
     * it.
     */
    public static Object getUninterruptibly(Future future) {
        try {
            boolean interrupted = false;
            while (true) {
                Object result;
                try {
                    result = future.get();
                } catch (InterruptedException unused) {
                    interrupted = true;
                    continue;
                } catch (Throwable th) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            }
        } catch (Throwable th) {
            // Checked exceptions from get, such as ExecutionException, escape unwrapped through
            // rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Accepts at most 40 characters of digits and dots, with at most one dot and at most eight
     * digits after it, and only a value above zero. "1.5" passes, while "0", "1.2.3" and
     * "0.123456789" return null.
     */
    public static final BigDecimal parsePositiveDecimal(String text) {
        text.getClass();
        if (text.length() <= 40) {
            for (int index = 0; index < text.length(); index++) {
                char ch = text.charAt(index);
                // ':' is the character after '9', so this rejects anything outside '0' to '9'
                // other than '.'.
                if (('0' > ch || ch >= ':') && ch != '.') {
                    return null;
                }
            }
            int dots = 0;
            for (int index = 0; index < text.length(); index++) {
                if (text.charAt(index) == '.') {
                    dots++;
                }
            }
            if (dots <= 1 && StringsKt.substringAfter(text, '.', "").length() <= 8) {
                BigDecimal value = DecimalUtil2.parseOrNull(text);
                if (value != null && value.compareTo(BigDecimal.ZERO) > 0) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Adds or subtracts a strictly positive delta from a non-negative current value, and a
     * negative result returns null, so 5 minus 7 gives -2 and null. On a decrease, a delta above
     * the limit also returns null; a null limit skips that check.
     */
    public static final BigDecimal applyDelta(String current, String delta, boolean increase, BigDecimal limit) {
        delta.getClass();
        if (current == null) {
            return null;
        }
        BigDecimal currentValue = DecimalUtil2.parseOrNull(current);
        if (currentValue == null || currentValue.compareTo(BigDecimal.ZERO) < 0) {
            currentValue = null;
        }
        if (currentValue == null) {
            return null;
        }
        BigDecimal deltaValue = parsePositiveDecimal(delta);
        if (deltaValue == null) {
            return null;
        }
        if (!increase && limit != null && deltaValue.compareTo(limit) > 0) {
            return null;
        }
        BigDecimal add = increase ? currentValue.add(deltaValue) : currentValue.subtract(deltaValue);
        add.getClass();
        if (add.compareTo(BigDecimal.ZERO) >= 0) {
            return add;
        }
        return null;
    }

    /**
     * Returns |size| * price * ratio and needs a nonzero size, a price above zero and a ratio in
     * [0, 1). Size "-2", price "3" and ratio "0.1" give 0.6, while ratio "1" returns null.
     */
    public static final BigDecimal computeProduct(String size, String price, String ratio) {
        BigDecimal bigDecimal;
        if (size == null || (bigDecimal = DecimalUtil2.parseOrNull(size)) == null) {
            return null;
        }
        BigDecimal absSize = bigDecimal.abs();
        if (absSize == null || absSize.compareTo(BigDecimal.ZERO) <= 0) {
            absSize = null;
        }
        if (absSize == null || price == null) {
            return null;
        }
        BigDecimal priceValue = DecimalUtil2.parseOrNull(price);
        if (priceValue == null || priceValue.compareTo(BigDecimal.ZERO) <= 0) {
            priceValue = null;
        }
        if (priceValue == null || ratio == null) {
            return null;
        }
        BigDecimal ratioValue = DecimalUtil2.parseOrNull(ratio);
        if (ratioValue == null || ratioValue.compareTo(BigDecimal.ZERO) < 0 || ratioValue.compareTo(BigDecimal.ONE) >= 0) {
            ratioValue = null;
        }
        if (ratioValue == null) {
            return null;
        }
        BigDecimal mgn = absSize.multiply(priceValue);
        mgn.getClass();
        BigDecimal product = mgn.multiply(ratioValue);
        product.getClass();
        return product;
    }

    /**
     * Returns the exact sum, or null if either string is null or unparseable.
     */
    public static final BigDecimal sumDecimals(String first, String second) {
        if (first != null) {
            BigDecimal firstValue = DecimalUtil2.parseOrNull(first);
            if (firstValue != null && second != null) {
                BigDecimal secondValue = DecimalUtil2.parseOrNull(second);
                if (secondValue != null) {
                    BigDecimal sum = firstValue.add(secondValue);
                    sum.getClass();
                    return sum;
                }
            }
        }
        return null;
    }

    /**
     * Combines two adjacent chars as first * 128 + second, so "AB" at index 0 gives 65 * 128 + 66
     * = 8386. i + 1 must be a valid index.
     */
    public static final int readCharPair(int i, String string) {
        return (string.charAt(i) << 7) + string.charAt(i + 1);
    }

    /**
     * Outside percent mode the fee is the parsed input itself. In percent mode, the input is
     * rejected when StringsKt.L returns true for '.', and the fee is amount * input / 100
     * truncated to eight places. Amount 250 at 2 gives 5.00000000. A null or non-positive amount,
     * or a fee that truncates to zero, returns null.
     */
    public static final BigDecimal computeFee(String amount, String input, boolean percentMode) {
        input.getClass();
        if (percentMode && StringsKt.L(input, '.', false)) {
            return null;
        }
        BigDecimal inputValue = parsePositiveDecimal(input);
        if (inputValue == null) {
            return null;
        }
        if (!percentMode) {
            return inputValue;
        }
        if (amount != null) {
            BigDecimal amountValue = DecimalUtil2.parseOrNull(amount);
            if (amountValue != null) {
                if (amountValue.compareTo(BigDecimal.ZERO) <= 0) {
                    amountValue = null;
                }
                if (amountValue != null) {
                    BigDecimal fee = amountValue.multiply(inputValue).movePointLeft(2).setScale(8, RoundingMode.DOWN);
                    if (fee.compareTo(BigDecimal.ZERO) > 0) {
                        return fee;
                    }
                }
            }
        }
        return null;
    }
}
