/*
 * Popup dismiss callback that fires one of the sheet controller's two actions, chosen by the byte
 * passed at construction.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissListener
implements PopupWindow.OnDismissListener {
    public final byte action;
    public final SheetFragment fragment;

    public DismissListener(SheetFragment sheetFragment, byte action) {
        this.action = action;
        this.fragment = sheetFragment;
    }

    @Override
    public final void onDismiss() {
        byte action = this.action;
        SheetFragment sheetFragment = this.fragment;
        // Action 0 falls out of the switch and fires primary; any other value fires secondary and
        // returns, so exactly one action fires per dismiss.
        switch (action) {
            default: {
                SheetFragment.Companion companion = SheetFragment.COMPANION;
                sheetFragment.getController().secondary.fire();
                return;
            }
            case 0:
        }
        SheetFragment.Companion companion = SheetFragment.COMPANION;
        sheetFragment.getController().primary.fire();
    }
}
