/*
 * Defines a measurable layout node that exposes its parent, depth, measure policy and wrapper,
 * plus relayout, invalidation and detach operations.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;

public interface LayoutTreeNode extends Measurable {

    LayoutTreeNode getParent();

    void requestLayout();

    void detach();

    MeasuredNodeWrapper getNodeWrapper();

    NodeMeasurePolicy getMeasurePolicy();

    void setListener( DispatchingFunction1 listener);

    void invalidate();

    int getDepth();
}
