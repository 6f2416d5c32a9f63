/*
 * Handles clicks on a biometric layout, choosing the action by the kind byte fixed at
 * construction. Kinds 0 and 2 switch the layout to PIN entry, kind 1 forwards to the dialog
 * fragment's action click, and every other kind starts a new biometric helper for that fragment.
 * The fragment is reached through the layout's callback, whose target is cast to
 * BiometricDialogFragment.
 */
package unnamed;

import android.view.View;

import one.mixin.android.ui.common.biometric.BiometricDialogFragment;
import one.mixin.android.ui.common.biometric.BiometricLayout;

public final class BiometricLayoutClickListener implements View.OnClickListener {
    public final byte kind;
    public final BiometricLayout layout;

    public BiometricLayoutClickListener(BiometricLayout layout, byte kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int mode = BiometricLayout.DEFAULT_MODE;
                this.layout.showPin(true);
                return;
            }
            case 1: {
                // A null callback makes the click do nothing.
                BiometricLayoutCallback callback = this.layout.callback;
                if (callback != null) {
                    ((BiometricDialogFragment) ((CanvasState) callback).target).onActionClick();
                }
                return;
            }
            case 2: {
                int mode = BiometricLayout.DEFAULT_MODE;
                this.layout.showPin(true);
                return;
            }
            default: {
                BiometricLayoutCallback callback = this.layout.callback;
                if (callback != null) {
                    BiometricDialogFragment fragment = (BiometricDialogFragment) ((CanvasState) callback).target;
                    // The helper is stored on the fragment and given the fragment's callback
                    // before start is called.
                    KeyboardActionCallback actionCallback = new KeyboardActionCallback(fragment.hostActivity(), fragment.promptInfo(), false);
                    fragment.biometricHelper = actionCallback;
                    actionCallback.callback = fragment.helperCallback;
                    actionCallback.start();
                }
                return;
            }
        }
    }
}
