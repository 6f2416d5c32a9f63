/*
 * Long-click listener for ToolView buttons, where `kind` picks the string resource shown as a tip
 * over the pressed view. Kinds 0 to 6 each map to one fixed tip. Any other kind chooses between
 * two tips by whether the view's tag is PinAction.PIN. Every branch returns true.
 */
package unnamed;

import android.view.View;

import one.mixin.android.websocket.PinAction;
import one.mixin.android.widget.ToolView;

public final class ToolLongClickListener implements View.OnLongClickListener {

    /**
     * Values 0 to 6 select a fixed tip; any other value takes the default branch.
     */
    public final byte kind;
    public final ToolView toolView;

    public ToolLongClickListener(ToolView toolView, byte kind) {
        this.kind = kind;
        this.toolView = toolView;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0:
                int i = ToolView.classInit;
                // Throws NullPointerException for a null view before any tip is shown.
                v.getClass();
                toolView.showTip(v, 2132017352);
                // Returning true marks the long press as consumed.
                return true;
            case 1:
                int i2 = ToolView.classInit;
                v.getClass();
                toolView.showTip(v, 2132017405);
                return true;
            case 2:
                int i3 = ToolView.classInit;
                v.getClass();
                toolView.showTip(v, 2132017444);
                return true;
            case 3:
                int i4 = ToolView.classInit;
                v.getClass();
                toolView.showTip(v, 2132017169);
                return true;
            case 4:
                int i5 = ToolView.classInit;
                v.getClass();
                toolView.showTip(v, 2132017575);
                return true;
            case 5:
                int i6 = ToolView.classInit;
                v.getClass();
                toolView.showTip(v, 2132018012);
                return true;
            case 6:
                int i7 = ToolView.classInit;
                v.getClass();
                toolView.showTip(v, 2132018126);
                return true;
            default:
                int i8 = ToolView.classInit;
                v.getClass();
                // The tag is compared by reference, so only the PinAction.PIN object itself
                // selects the first tip; a null or other tag selects the second.
                toolView.showTip(v, (v.getTag() == PinAction.PIN) ? 2132019747 : 2132018317);
                return true;
        }
    }
}
