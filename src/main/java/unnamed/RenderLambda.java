/*
 * Acts as a composable render callback: each time it is invoked, it passes its five captured
 * values, the composer and a fixed mixed change mask to RenderContent.render. The flags
 * constructor argument is not used in render.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
    public final float scale;
    public final float offset;
    public final long durationMs;
    public final Modifier brush;
    public final long delayMs;

    public RenderLambda(float scale, Modifier brush, long durationMs, float offset, long delayMs, int flags) {
        this.scale = scale;
        this.brush = brush;
        this.durationMs = durationMs;
        this.offset = offset;
        this.delayMs = delayMs;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int mixedBits = TypeCaptureUtils.mixBits(3121);
        // The arguments are passed in the order scale, brush, duration, offset, delay, which is
        // not the constructor's parameter order.
        RenderContent.render(this.scale, this.brush, this.durationMs, this.offset, this.delayMs, ((Composer) composer), mixedBits);
        return Unit.INSTANCE;
    }
}
