/*
 * Drawable constant state holding the shape, tints, transform, alpha and flag values for the
 * drawables made from it. The copy constructor takes every field from another state. It duplicates
 * bounds into a new Rect but shares tint lists and shape objects by reference. newDrawable()
 * builds a ChipDrawableBase from this state with both of its state flags set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class StyledDrawableState extends Drawable.ConstantState {

    public ResultFactory shapeState;

    public AppearanceProvider shapeAppearance;

    public float scaleX;

    public float scaleY;

    public int padding;

    public ColorStateList fillTint = null;

    public ColorStateList strokeTint = null;

    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public ColorStateList rippleTint = null;

    public Paint.Style paintStyle;

    public Rect bounds = null;
    public byte flags;

    public int ripple;

    public float rotation;

    public float translateX;

    public float translateY;

    public int alpha;

    public ColorStateList tintList = null;

    public StyledDrawableState(ResultFactory shapeState) {
        // Defaults are unit scale, full alpha 255, no translation, zero flags, ripple and padding,
        // and fill-and-stroke paint; rotation and the tints keep their Java defaults.
        scaleX = 1.0f;
        scaleY = 1.0f;
        alpha = 255;
        translateX = 0.0f;
        translateY = 0.0f;
        flags = 0;
        ripple = 0;
        padding = 0;
        paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeState = shapeState;
        this.shapeAppearance = null;
    }

    public StyledDrawableState(StyledDrawableState orig) {
        // Resets to the defaults first, then every field is overwritten from orig.
        scaleX = 1.0f;
        scaleY = 1.0f;
        alpha = 255;
        translateX = 0.0f;
        translateY = 0.0f;
        flags = 0;
        ripple = 0;
        padding = 0;
        paintStyle = Paint.Style.FILL_AND_STROKE;
        shapeState = orig.shapeState;
        shapeAppearance = orig.shapeAppearance;
        rotation = orig.rotation;
        fillTint = orig.fillTint;
        strokeTint = orig.strokeTint;
        tintMode = orig.tintMode;
        tintList = orig.tintList;
        alpha = orig.alpha;
        scaleX = orig.scaleX;
        padding = orig.padding;
        flags = orig.flags;
        scaleY = orig.scaleY;
        translateX = orig.translateX;
        translateY = orig.translateY;
        ripple = orig.ripple;
        rippleTint = orig.rippleTint;
        paintStyle = orig.paintStyle;
        if (orig.bounds != null) {
            // The copy keeps later changes to this state's bounds off the original's Rect; a null
            // bounds stays null.
            bounds = new Rect(orig.bounds);
        }
    }

    @Override
    public Drawable newDrawable() {
        ChipDrawableBase drawable = new ChipDrawableBase(this);
        drawable.initializedFromState = true;
        drawable.stateApplied = true;
        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // A zero mask declares no configuration changes that affect drawables made from this
        // state.
        return 0;
    }
}
