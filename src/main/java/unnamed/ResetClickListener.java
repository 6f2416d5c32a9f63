/*
 * Click handler for two buttons of a search bottom sheet, chosen by mode. Mode 0 clears the
 * selection and reports null to the callback. Any other mode reports a copy of the current
 * selection. Both then call D1 on the dialog.
 */
package unnamed;

import android.view.View;

import kotlin.collections.CollectionsKt;

public final class ResetClickListener implements View.OnClickListener
{
    public final byte mode;
    public final SearchBottomSheetDialog owner;

    public ResetClickListener(final SearchBottomSheetDialog searchBottomSheetDialog, final byte mode) {
        this.mode = mode;
        this.owner = searchBottomSheetDialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                this.owner.selectedItems.clear();
                final DataCallback callback = this.owner.callback;
                // The callback is optional; with none set, the selection is still cleared and D1
                // still runs.
                if (callback != null) {
                    // After a clear the callback receives null rather than an empty list, so it
                    // must handle both null and lists.
                    callback.onItems(null);
                }
                this.owner.D1();
                return;
            }
            default: {
                final DataCallback callback2 = this.owner.callback;
                if (callback2 != null) {
                    // toList makes a separate list, so later edits to selectedItems don't change
                    // what the callback received.
                    callback2.onItems(CollectionsKt.toList(this.owner.selectedItems));
                }
                this.owner.D1();
                return;
            }
        }
    }
}
