package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls StyledText again with the captured arguments when recomposition is
 * needed.
 */
public final class ComposeFloatLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final float startFraction;
    public final float endFraction;
    public final long color;
    public final Function0 onClick;
    public final int changed;
    public final byte defaultFlags;

    public ComposeFloatLambda(String text, Modifier modifier, boolean enabled, float startFraction, float endFraction, long color, Function0 onClick, int changed, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        // Only the low 8 bits are kept; for example, 257 becomes 1.
        this.defaultFlags = (byte) defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the captured mask before mixing; for example, a mask of 4 becomes 5.
        int updatedChanged = TypeCaptureUtils.mixBits(this.changed | 1);
        Preconditions3.StyledText(this.text, this.modifier, this.enabled, this.startFraction, this.endFraction, this.color, this.onClick, composer, updatedChanged, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
