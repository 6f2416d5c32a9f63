package one.mixin.android.widget.imageeditor;

import android.content.res.Resources;
import android.util.TypedValue;

/** Units the image editor measures its handles, strokes and text in, converted with the system display metrics. */
public enum DimensionUnit {
    DP(TypedValue.COMPLEX_UNIT_DIP);

    private final int unit;

    DimensionUnit(int unit) {
        this.unit = unit;
    }

    /** The size in pixels of value in this unit. */
    public float toPixels(float value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }
}
