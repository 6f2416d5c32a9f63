package unnamed;

import androidx.compose.ui.unit.Density;

public final class FloatBoolStateNodeProvider extends ModifierNode implements ModifierNodeMarker {
    public boolean enabled;
    public float lineWidth;

    /**
     * Reuses the incoming parent data when it is WeightParentData, otherwise starts fresh. Either
     * way, weight and fill are overwritten by this node.
     */
    @Override
    public final Object modifyParentData(Density density2, Object obj) {
        WeightParentData parentData;
        if (obj instanceof WeightParentData) {
            parentData = (WeightParentData) obj;
        } else {
            parentData = null;
        }
        if (parentData == null) {
            parentData = new WeightParentData();
        }
        parentData.weight = this.lineWidth;
        parentData.fill = this.enabled;
        return parentData;
    }
}
