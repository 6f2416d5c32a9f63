/*
 * Layout modifier node that measures its child with the incoming constraints and reports the
 * child's size unchanged. It places the child through a placement block that also holds this node,
 * whose zIndex field is public and mutable.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureResult;

public final class ZIndexModifier extends ModifierNode implements IntrinsicMeasurable {
    public float zIndex;

    @Override
    public final MeasureResult measure(SeriesBuilder seriesBuilder, Measurable measurable, long j) {
        Placeable p = measurable.measureAt(j);
        return SeriesBuilder.createSeries(seriesBuilder, p.width, p.height, new PlacementBlock(p, this, (byte) 24));
    }

    @Override
    public final String toString() {
        return "ZIndexModifier(zIndex=" + this.zIndex + ')';
    }
}
