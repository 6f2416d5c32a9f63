/*
 * Handles clicks from the wallet home screen by a mode byte fixed at construction. Mode 0 calls
 * the fragment's top-bar action. Mode 1 and every other value first call
 * SheetAndFlagHelper.showRecoveryReminderWithCallback, and only when that returns false do they
 * open an AssetDetailHost sheet on the fragment's child fragment manager, with a
 * FragmentSheetListener attached.
 */
package unnamed;

import android.view.View;

import one.mixin.android.ui.wallet.AssetDetailHost;
import one.mixin.android.ui.wallet.WalletHomeFragment;

public final class WalletSheetClickListener implements View.OnClickListener {
    public final byte mode;
    public final WalletHomeFragment fragment;

    public WalletSheetClickListener(WalletHomeFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        WalletHomeFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.onTopBarAction();
                return;
            case 1:
                FragmentSheetCallback callback = new FragmentSheetCallback(fragment, (byte) 2);
                // Mode 1 passes 0 to newInstance, with callback byte 2 and listener byte 5; other
                // modes pass 1, with bytes 1 and 6.
                if (!SheetAndFlagHelper.showRecoveryReminderWithCallback(fragment.getChildFragmentManager(), callback)) {
                    AssetDetailHost newInstance = AssetDetailHost.Companion.newInstance(null, null, 0);
                    newInstance.listener = new FragmentSheetListener(fragment, (byte) 5);
                    // Both branches use the same tag, so looking up this tag on the child manager
                    // cannot tell the two sheets apart.
                    newInstance.show(fragment.getChildFragmentManager(), "TokenListBottomSheetDialogFragment");
                    return;
                }
                return;
            default:
                FragmentSheetCallback callback2 = new FragmentSheetCallback(fragment, (byte) 1);
                if (!SheetAndFlagHelper.showRecoveryReminderWithCallback(fragment.getChildFragmentManager(), callback2)) {
                    AssetDetailHost newInstance2 = AssetDetailHost.Companion.newInstance(null, null, 1);
                    newInstance2.listener = new FragmentSheetListener(fragment, (byte) 6);
                    newInstance2.show(fragment.getChildFragmentManager(), "TokenListBottomSheetDialogFragment");
                    return;
                }
                return;
        }
    }
}
