/*
 * Restart callback that re-runs the image render with the captured painter, description, modifier
 * and tint whenever the composer calls it. It passes the stored flags with bit 0 set, mixed by
 * TypeCaptureUtils.mixBits, and the stored mode as the last argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderAction implements Function2 {
    public final byte mode;
    public final Painter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    public final int changedFlags;

    public ComposeRenderAction(Painter painter, String str, Modifier modifier2, long j, int i, int i2) {
        this.mode = (byte) i2;
        this.painter = painter;
        this.contentDescription = str;
        this.modifier = modifier2;
        this.tint = j;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ImageComposable.render(this.painter, this.contentDescription, this.modifier, this.tint, composer, TypeCaptureUtils.mixBits(this.changedFlags | 1), this.mode);
        return Unit.INSTANCE;
    }
}
