/*
 * Builds and shows a WalletConnect bottom sheet fragment. Request type, version and an optional
 * topic go in as bundle arguments, and result and dismiss callbacks are wired up when given.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.mixin.android.tip.wc.WalletConnect;
import one.mixin.android.ui.tip.wc.WalletConnectBottomSheetDialogFragment;

public abstract class WalletConnectSheets {

    public static final void showWalletConnectSheet(SafeImportSource safeImportSource, androidx.fragment.app.v activity, WalletConnect.RequestType requestType, WalletConnect.Version version, String topic, Function0 onDismiss, Function2 onResult) {
        WalletConnectBottomSheetDialogFragment walletConnectBottomSheetDialogFragment = new WalletConnectBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        // Enums travel as ordinals, so the reader must map them back in the same constant order; a
        // null requestType or version throws NullPointerException.
        bundle.putInt("args_request_type", requestType.ordinal());
        bundle.putInt("args_version", version.ordinal());
        if (topic != null) {
            bundle.putString("args_topic", topic);
        }
        walletConnectBottomSheetDialogFragment.X0(bundle);
        // Callbacks are assigned only when non-null, so otherwise the fragment's own field values
        // stay in place.
        if (onResult != null) {
            walletConnectBottomSheetDialogFragment.callback = new WalletConnectSheetCallback(safeImportSource, activity, onResult, version, null);
        }
        if (onDismiss != null) {
            walletConnectBottomSheetDialogFragment.dismissCallback = onDismiss;
        }
        walletConnectBottomSheetDialogFragment.w1(activity.M(), "WalletConnectBottomSheetDialogFragment");
    }
}
