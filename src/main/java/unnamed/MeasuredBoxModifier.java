/*
 * A layout modifier node that measures its single child with the incoming constraints. It reports
 * a size equal to the child's measured width and height. Placement is left to a
 * ClassResolverLambda built from the placeable and this node.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureResult;

public final class MeasuredBoxModifier extends ModifierNode implements LayoutModifierNode {
    public float weight;
    public Object value;

    @Override // unnamed.LayoutModifierNode
    public final MeasureResult measure(SeriesBuilder seriesBuilder, Measurable measurable, long j) {
        Placeable placeableO = measurable.measure(j);
        return SeriesBuilder.createSeries(seriesBuilder, placeableO.width, placeableO.height, new ClassResolverLambda(placeableO, this, (byte) 10));
    }
}
