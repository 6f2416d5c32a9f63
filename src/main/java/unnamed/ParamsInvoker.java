/*
 * Holds the arguments of a composable call and replays them: invoke receives the Composer and an
 * integer, then calls ParamsContent.Content with the stored values, a flag word derived from
 * flags, and shortFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final long startTime;
    public final long endTime;
    public final Modifier style;
    public final boolean enabled;
    public final long minValue;
    public final long maxValue;
    public final int flags;
    public final short shortFlags;

    public ParamsInvoker(String title, Function0 onClick, long startTime, long endTime, Modifier style, boolean enabled, long minValue, long maxValue, int flags, int shortFlags) {
        this.title = title;
        this.onClick = onClick;
        this.startTime = startTime;
        this.endTime = endTime;
        this.style = style;
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.flags = flags;
        // Narrowing keeps only the low 16 bits, so an argument of 65537 is stored as 1 and values
        // from 32768 to 65535 become negative.
        this.shortFlags = (short)shortFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).getClass();
        // The low bit is forced on before mixing, so flags 6 reaches mixBits as 7. The incoming
        // integer is only cast and null-checked, never used.
        int updatedFlags = TypeCaptureUtils.mixBits(this.flags | 1);
        ParamsContent.Content(this.title, this.onClick, this.startTime, this.endTime, this.style, this.enabled, this.minValue, this.maxValue, composer, updatedFlags, this.shortFlags);
        return Unit.INSTANCE;
    }
}
