/*
 * Reacts to drawable load events for one of two view kinds, chosen by the type byte given at
 * construction. Types 0 and 1 expect a ProgressIndicatorView. When the resource is ready, type 0
 * leaves indeterminate mode and reapplies the stored progress, and type 1 restores the hidden
 * visibility. Any other type expects a TintedCheckBox and tints the drawable with the box's tint
 * list. A type that doesn't match the view makes the casts throw ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewDrawableTarget extends DrawableTarget2 {
    public final byte type;
    public final View view;

    public ViewDrawableTarget(View view, byte type) {
        super();
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        byte type = this.type;
        Object view = this.view;
        switch (type) {
            case 0: {
                ProgressIndicatorView indicator = (ProgressIndicatorView)view;
                indicator.setIndeterminate(false);
                indicator.applyProgress(indicator.storedProgress);
                break;
            }
            case 1: {
                ProgressIndicatorView indicator = (ProgressIndicatorView)view;
                if (!indicator.keepVisibility) {
                    indicator.setVisibility(indicator.visibilityAfterHide);
                }
                break;
            }
            default: {
                ColorStateList csl = ((TintedCheckBox)view).buttonTintList;
                // Without a tint list the drawable keeps its own colors.
                if (csl != null) {
                    resource.setTintList(csl);
                }
            }
        }
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        byte type = this.type;
        // Only type 2 tints the placeholder; every other type, including types above 2 that are
        // handled in onResourceReady, does nothing here.
        switch(type) {
            case 2:
                TintedCheckBox checkBox = (TintedCheckBox)this.view;
                ColorStateList tintList = checkBox.buttonTintList;
                if (tintList != null) {
                    // Picks the color for the box's current drawable state and falls back to the
                    // list's default color when no state matches.
                    int stateColor = tintList.getColorForState(checkBox.currentDrawableState, tintList.getDefaultColor());
                    placeholder.setTint(stateColor);}
                break;
            default:
                break;
        }
    }
}
