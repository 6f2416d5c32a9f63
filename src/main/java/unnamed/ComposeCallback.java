/*
 * A restart lambda for an amount row. It captures every argument of AmountItems.amountItem at
 * construction. When recomposition calls invoke with a Composer, it calls amountItem again with
 * the same values. The changed argument from the caller is unboxed and ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallback implements Function2 {

    public final String tag;
    public final BigDecimal amount;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final byte changedFlags;
    public final byte defaultFlags;

    public ComposeCallback(String tag, BigDecimal amount, String label, boolean enabled, boolean selected, Function0 onClick, int changedFlags, int defaultFlags) {
        this.tag = tag;
        this.amount = amount;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        // Both flag words are narrowed to byte, so only their low eight bits are kept.
        this.changedFlags = (byte) changedFlags;
        this.defaultFlags = (byte) defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 1 is ORed into the stored change flags before mixing, then the result is passed as
        // amountItem's change word.
        int updatedFlags = TypeCaptureUtils.mixBits(this.changedFlags | 1);
        AmountItems.amountItem(this.tag, this.amount, this.label, this.enabled, this.selected, this.onClick, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
