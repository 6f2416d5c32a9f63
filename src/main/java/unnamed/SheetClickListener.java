/*
 * Click handler for a browser message actions sheet, with its behaviour fixed by mode. Mode 0 only
 * dismisses the sheet. Any other mode first sends result 3 with no data through
 * SupportLinks.sendResult and then dismisses.
 */
package unnamed;

import android.view.View;

public final class SheetClickListener implements View.OnClickListener {
    public final byte mode;

    public final BrowserMessageActionsFragment owner;

    @Override
    public final void onClick(View view) {
        byte b = mode;
        BottomSheetFragment browserMessageActionsFragment = owner;
        switch (b) {
            case 0:
                browserMessageActionsFragment.dismiss();
                return;
            default:
                SupportLinks.sendResult(3, browserMessageActionsFragment, null);
                browserMessageActionsFragment.dismiss();
                return;
        }
    }

    public SheetClickListener(BrowserMessageActionsFragment fragment, byte mode) {
        this.mode = mode;
        owner = fragment;
    }

}
