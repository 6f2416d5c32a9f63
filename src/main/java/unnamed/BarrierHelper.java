/*
 * Barrier helper view. init reads the barrier type, gone-widget flag and margin from XML into a
 * new BarrierWidget, installs it as the helper widget and refreshes. During layout,
 * applyLayoutParams copies direction, flag and margin from a ConstraintState onto a BarrierWidget.
 * resolveDirection sets a node's type from the helper's own type. Both go through
 * applyBarrierMode, which turns types 5 and 6 into 0 or 1 depending on RTL. The margin and
 * gone-widget setters and getters need init to have run first, because helperConfig is null until
 * then.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;

public final class BarrierHelper extends LayoutHelper {
    public int barrierType;
    public BarrierWidget helperConfig;

    public BarrierHelper(Context context) {
        super(context);
    }

    public int getType() {
        return this.barrierType;
    }

    @Override // unnamed.LayoutHelper
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // A fresh config is created on every init, so values set earlier through the setters are
        // replaced.
        this.helperConfig = new BarrierWidget();
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, LayoutStyleable.ATTRS);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Indices come from LayoutStyleable.ATTRS: 26 sets the type (default 0), 25 the
                // gone-widget flag (default true) and 27 the margin in pixels (default 0); any
                // other index is ignored.
                if (index == 26) {
                    setType(obtainStyledAttributes.getInt(index, 0));
                } else if (index == 25) {
                    this.helperConfig.allowsGoneWidget = obtainStyledAttributes.getBoolean(index, true);
                } else if (index == 27) {
                    this.helperConfig.margin = obtainStyledAttributes.getDimensionPixelSize(index, 0);
                }
            }
            // The TypedArray is recycled only after the loop, because it must not be read once
            // recycled.
            obtainStyledAttributes.recycle();
        }
        // This runs whether or not attributes were given, so refresh always sees helperConfig as
        // the helper widget.
        this.helperWidget = this.helperConfig;
        refresh();
    }

    public void setAllowsGoneWidget(boolean z) {
        this.helperConfig.allowsGoneWidget = z;
    }

    public void setMargin(int i) {
        this.helperConfig.margin = i;
    }

    public void setType(int i) {
        this.barrierType = i;
    }

    public boolean getAllowsGoneWidget() {
        return this.helperConfig.allowsGoneWidget;
    }

    public int getMargin() {
        return this.helperConfig.margin;
    }

    public void setDpMargin(int i) {
        // Rounds to the nearest pixel: 8 dp at density 2.75 gives 22.0 + 0.5 = 22.5, cast to 22; 3
        // dp at density 1.5 gives 4.5 + 0.5 = 5.
        this.helperConfig.margin = (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override // unnamed.LayoutHelper
    public final void applyLayoutParams(ConstraintState constraintState, LayoutWidget widget, EmptyPlaceholder2 emptyPlaceholder2, SparseArray sparseArray) {
        super.applyLayoutParams(constraintState, widget, emptyPlaceholder2, sparseArray);
        LayoutValues layoutValues = constraintState.layout;
        // Only BarrierWidget targets receive the barrier values; any other widget gets just the
        // superclass handling.
        if (widget instanceof BarrierWidget) {
            BarrierWidget barrierWidget = (BarrierWidget) widget;
            // Assumes the widget's parent is a ContainerWidget; its rtl flag decides how types 5
            // and 6 resolve.
            boolean rtl = ((ContainerWidget) widget.parent).rtl;
            applyBarrierMode(barrierWidget, layoutValues.barrierDirection, rtl);
            barrierWidget.allowsGoneWidget = layoutValues.allowsGoneWidget;
            barrierWidget.margin = layoutValues.barrierMargin;
        }
    }

    @Override // unnamed.LayoutHelper
    public final void resolveDirection(HelperNode node, boolean z) {
        // The helper's own type is passed as the value, so a type other than 5 or 6 is copied onto
        // the node unchanged.
        applyBarrierMode(node, this.barrierType, z);
    }

    // types 5 and 6 are resolved by the layout direction, others keep the given value
    public final void applyBarrierMode(HelperNode node, int i, boolean z) {
        // The choice reads this.barrierType, not i: with barrierType 5 and z true, i becomes 1
        // whatever was passed; with barrierType 2, the passed i is kept.
        int type = this.barrierType;
        if (z) {
            if (type == 5) {
                i = 1;
            } else if (type == 6) {
                i = 0;
            }
        } else if (type == 5) {
            i = 0;
        } else if (type == 6) {
            i = 1;
        }
        // Nodes that are not BarrierWidgets are left untouched.
        if (node instanceof BarrierWidget) {
            ((BarrierWidget) node).barrierType = i;
        }
    }
}
