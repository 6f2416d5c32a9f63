/*
 * A modifier node that builds a DrawResult on first draw and reuses it on later draws. It builds
 * the result while snapshot reads are observed. Reset, detach, and changes to layout direction,
 * density or observed reads all go through resetDrawing. That clears the flag and the cached
 * result and requests a redraw, so the next draw rebuilds. The node also serves density, size and
 * layout direction from its layout node.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.MeasureScope;

import kotlin.jvm.functions.Function1;

public final class DrawWithCacheNode extends ModifierNode implements GlobalPositionAwareNode, MeasureScope, ScopeValue {
    public boolean drawn;
    public final DrawCache drawCache;
    public Function1 onDraw;

    public DrawWithCacheNode(DrawCache drawCache, Function1 function1) {
        this.drawCache = drawCache;
        this.onDraw = function1;
        // Gives the shared cache a back-reference to the node that owns it.
        drawCache.owner = this;
    }

    @Override
    public final void onReset() {
        resetDrawing();
    }

    @Override
    public final void onLayoutDirectionChanged() {
        resetDrawing();
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
        resetDrawing();
    }

    /**
     * Both the flag and the cached result must be cleared; clearing only one would either reuse a
     * stale result or hit the null check in draw.
     */
    public final void resetDrawing() {
        this.drawn = false;
        this.drawCache.drawResult = null;
        DrawInvalidation.invalidateDraw(this);
    }

    @Override
    public final Density getDensity() {
        return ComposeLayoutUtils.requireLayoutNode(this).density;
    }

    @Override
    public final void onDensityChanged() {
        resetDrawing();
    }

    @Override
    public final long getPackedSize() {
        // Converts the integer measured size of the coordinator into the packed size form.
        return IntSizes.toSize(ComposeLayoutUtils.getCoordinatesAt(this, 4).measuredSize);
    }

    @Override
    public final LayoutDirection2 getLayoutDirection() {
        return ComposeLayoutUtils.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final void onObservedReadsChanged() {
        resetDrawing();
    }

    @Override
    public final void draw(Cancelable scope) {
        DrawCache drawCache = this.drawCache;
        if (!drawn) {
            drawCache.drawResult = null;
            // The lambda runs under read observation and is expected to fill drawResult; if it
            // leaves it null, an IllegalStateException is thrown and drawn stays false, so the
            // next draw retries.
            SnapshotObservers.observeReads(this, new DrawCacheLambda(this, drawCache, (byte) 27));
            if (drawCache.drawResult == null) {
                throw NullChecks.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            drawn = true;
        }
        DrawResult drawResult = drawCache.drawResult;
        // After the first build, draws only replay the cached block until resetDrawing clears it.
        drawResult.block.invoke(scope);
    }
}
