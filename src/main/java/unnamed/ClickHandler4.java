/*
 * Click listener for an ActionDialog whose kind byte picks the behavior: kind 0 dismisses the
 * dialog and then runs its onAction callback if one is set, and any other kind only dismisses.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickHandler4 implements View.OnClickListener {
    public final byte kind;
    public final ActionDialog this$0;

    public ClickHandler4(ActionDialog actionDialog, byte b) {
        this.kind = b;
        this.this$0 = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        ActionDialog actionDialog = this.this$0;
        switch (b) {
            case 0:
                // Dismissal comes first, so the callback runs after dismissDialog has returned.
                actionDialog.dismissDialog();
                Function0 function0 = actionDialog.onAction;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                actionDialog.dismissDialog();
                return;
        }
    }
}
