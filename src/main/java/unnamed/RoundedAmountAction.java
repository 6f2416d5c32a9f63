/*
 * No-argument function that lowers the amount by one and floors it at zero. It then formats the
 * result at the stored scale and hands the text, callback and handler to
 * AmountFormatter.applyAmount. It returns Unit.
 */
package unnamed;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RoundedAmountAction implements Function0 {
    public final BigDecimal amount;
    public final byte scale;
    public final Function1 callback;
    public final InputState handler;

    public RoundedAmountAction(BigDecimal amount, int scale, Function1 callback, InputState handler) {
        this.amount = amount;
        // The scale is narrowed to a byte, so values outside -128..127 wrap.
        this.scale = ((byte)scale);
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        BigDecimal amount = this.amount;
        int scale = this.scale;
        BigDecimal one = BigDecimal.ONE;
        one.getClass();
        BigDecimal decremented = amount.subtract(one);
        decremented.getClass();
        // For example, 3 becomes 2, while 0.5 becomes -0.5 and is raised to 0.
        BigDecimal clamped = decremented.max(BigDecimal.ZERO);
        clamped.getClass();
        String s = AmountFormatter.format(scale, clamped);
        s.getClass();
        AmountFormatter.applyAmount(this.callback, this.handler, s);
        return result;
    }
}
