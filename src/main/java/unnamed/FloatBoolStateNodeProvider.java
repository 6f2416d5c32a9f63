package unnamed;

import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class FloatBoolStateNodeProvider extends Modifier.Node implements ParentDataModifierNode {
    public boolean enabled;
    public float lineWidth;

    /**
     * Reuses the incoming parent data when it is RowColumnParentData, otherwise starts fresh. Either
     * way, weight and fill are overwritten by this node.
     */
    @Override
    public final Object modifyParentData(Density density2, Object obj) {
        RowColumnParentData parentData;
        if (obj instanceof RowColumnParentData) {
            parentData = (RowColumnParentData) obj;
        } else {
            parentData = null;
        }
        if (parentData == null) {
            parentData = new RowColumnParentData(0.0f, true, null, null);
        }
        parentData.setWeight(this.lineWidth);
        parentData.setFill(this.enabled);
        return parentData;
    }
}
