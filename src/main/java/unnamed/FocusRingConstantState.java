/*
 * Shared Drawable state for FocusRingDrawable. Both newDrawable overloads build a drawable over
 * this same object, so every drawable made from it reads these fields. The copy constructor gives
 * a new drawable its own state: numbers and flags are copied; ShapeModel and ShapeStateList
 * shapes, bounds and the state set are duplicated; other shapes and wrappedState are shared.
 * getChangingConfigurations merges this state's mask with the wrapped state's mask.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingConstantState extends Drawable.ConstantState {

    /**
     * Each width, offset and radius pairs a float with a unit int. They start at NaN and
     * Integer.MIN_VALUE and keep those values when the constructor gets a null source.
     */
    public int changingConfigurations = 0;
    public boolean colorSet = false;
    public int color = Integer.MIN_VALUE;
    public boolean insetsSet = false;
    public int insetLeft = Integer.MIN_VALUE;
    public int insetTop = Integer.MIN_VALUE;
    public int insetRight = Integer.MIN_VALUE;
    public int insetBottom = Integer.MIN_VALUE;
    public float innerStrokeWidth = Float.NaN;
    public int innerStrokeWidthUnit = Integer.MIN_VALUE;
    public float outerStrokeWidth = Float.NaN;
    public int outerStrokeWidthUnit = Integer.MIN_VALUE;
    public float innerOffset = Float.NaN;
    public int innerOffsetUnit = Integer.MIN_VALUE;
    public float outerOffset = Float.NaN;
    public int outerOffsetUnit = Integer.MIN_VALUE;
    public float cornerRadius = Float.NaN;
    public int cornerRadiusUnit = Integer.MIN_VALUE;
    public ResultFactory shape;
    public int innerStrokeColor;
    public int outerStrokeColor;
    public Rect bounds;
    public int[] stateSet;
    public Drawable.ConstantState wrappedState;

    public FocusRingConstantState(FocusRingConstantState source) {
        this.shape = null;
        this.innerStrokeColor = Integer.MIN_VALUE;
        this.outerStrokeColor = Integer.MIN_VALUE;
        this.bounds = null;
        // With a null source, the state set is this shared array itself, not a copy.
        this.stateSet = FocusRingDrawable.A1;
        if (source != null) {
            this.wrappedState = source.wrappedState;
            this.changingConfigurations = source.changingConfigurations;
            this.colorSet = source.colorSet;
            this.color = source.color;
            this.insetsSet = source.insetsSet;
            this.insetLeft = source.insetLeft;
            this.insetTop = source.insetTop;
            this.insetRight = source.insetRight;
            this.insetBottom = source.insetBottom;
            this.innerStrokeWidth = source.innerStrokeWidth;
            this.innerStrokeWidthUnit = source.innerStrokeWidthUnit;
            this.outerStrokeWidth = source.outerStrokeWidth;
            this.outerStrokeWidthUnit = source.outerStrokeWidthUnit;
            this.innerOffset = source.innerOffset;
            this.innerOffsetUnit = source.innerOffsetUnit;
            this.outerOffset = source.outerOffset;
            this.outerOffsetUnit = source.outerOffsetUnit;
            this.cornerRadius = source.cornerRadius;
            this.cornerRadiusUnit = source.cornerRadiusUnit;
            this.innerStrokeColor = source.innerStrokeColor;
            this.outerStrokeColor = source.outerStrokeColor;
            ResultFactory sourceShape = source.shape;
            // A ShapeModel is rebuilt through its builder, so the copy does not share the source's
            // instance.
            if (sourceShape instanceof ShapeModel) {
                this.shape = ((ShapeModel) sourceShape).toBuilder().build();
            } else if (sourceShape instanceof ShapeStateList) {
                ShapeStateList shapeStateList2 = (ShapeStateList) sourceShape;
                ShapeStateBuilder builder = new ShapeStateBuilder();
                // Only the first stateCount specs and shapes are copied, into arrays as long as
                // the source's, so spare slots are kept. For example, a count of 2 in arrays of 4
                // copies slots 0 and 1.
                int count = shapeStateList2.stateCount;
                builder.stateCount = count;
                builder.defaultShape = shapeStateList2.defaultShape;
                int[][] specs = shapeStateList2.stateSpecs;
                builder.stateSpecs = new int[specs.length][];
                builder.shapes = new ShapeModel[shapeStateList2.shapes.length];
                System.arraycopy(specs, 0, builder.stateSpecs, 0, count);
                System.arraycopy(shapeStateList2.shapes, 0, builder.shapes, 0, builder.stateCount);
                // A list with no states becomes a null shape instead of an empty ShapeStateList.
                this.shape = builder.stateCount != 0 ? new ShapeStateList(builder) : null;
            } else {
                // Any other shape type, or null, is shared by reference.
                this.shape = sourceShape;
            }
            Rect rect = source.bounds;
            if (rect != null) {
                // A fresh Rect keeps later changes to this state's bounds from altering the
                // source's bounds.
                this.bounds = new Rect(source.bounds);
            }
            int[] sourceStateSet = source.stateSet;
            this.stateSet = Arrays.copyOf(sourceStateSet, sourceStateSet.length);
        }
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources);
    }

    @Override
    public final Drawable newDrawable() {
        return new FocusRingDrawable(this, null);
    }

    @Override
    public final int getChangingConfigurations() {
        int i;
        Drawable.ConstantState constantState = this.wrappedState;
        if (constantState != null) {
            i = constantState.getChangingConfigurations();
        } else {
            i = 0;
        }
        // Without a wrapped state, only this state's mask is returned. For example, own 0x1 with
        // wrapped 0x4 gives 0x5.
        return this.changingConfigurations | i;
    }
}
