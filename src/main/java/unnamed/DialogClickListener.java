/*
 * Wraps a no-argument Kotlin function as a dialog click handler, ignoring which button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte type;
    public final Function0 action;

    public DialogClickListener(Function0 action, byte type) {
        this.action = action;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Type 0 runs the action while the dialog is still showing and then dismisses it; any
        // other type dismisses first.
        switch (type) {
            case 0:
                action.invoke();
                dialog.dismiss();
                break;
            default:
                UiContext context = UiDefaults.MAIN_CONTEXT;
                dialog.dismiss();
                action.invoke();
                break;
        }
    }
}
