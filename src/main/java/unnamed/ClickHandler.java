/*
 * Click listener for a confirm sheet: kind 0 just dismisses the sheet, while any other kind first
 * reports event 3 through SheetEvents with the sheet and then dismisses it.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final byte kind;
    public final ConfirmSheet target;

    public ClickHandler(ConfirmSheet target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((BaseSheet) target).dismissSheet();
                break;
            }
            default: {
                BaseSheet f = (BaseSheet) target;
                SheetEvents.report(3, f, null);
                f.dismissSheet();
            }
        }
    }
}
