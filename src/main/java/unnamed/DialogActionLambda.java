/*
 * One Function0 type for three actions, chosen by the mode byte. Mode 0 shows a fee-free bottom
 * sheet on the fragment's parent fragment manager. Mode 1 returns the transfer item read from the
 * fragment arguments. Any other value sets the view model's transfer status to FAILED.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.common.biometric.AssetBiometricItem;
import one.mixin.android.ui.wallet.transfer.data.TransferStatus;

public final class DialogActionLambda implements Function0 {
    public final ChatViewModel fragment;


    public final byte mode;

    public DialogActionLambda(ChatViewModel fragment, byte type) {
        this.mode = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte lambdaType = mode;
        ChatViewModel chatViewModel = fragment;
        switch (lambdaType) {
            case 0:
                Unit it = Unit.INSTANCE;
                FeeFreeBottomSheetDialogFragment bottomSheet = new FeeFreeBottomSheetDialogFragment();
                String tag = "CrossWalletFeeFreeBottomSheetDialogFragment";
                bottomSheet.show(chatViewModel.getParentFragmentManager(), tag);
                return it;

            case 1:
                Object value = CompatUtils.getParcelableSafe(chatViewModel.requireArguments(), "args_transfer", AssetBiometricItem.class);
                // getClass() makes a missing "args_transfer" argument throw NullPointerException
                // instead of returning null.
                value.getClass();
                return (AssetBiometricItem) value;

            default:
                it = Unit.INSTANCE;
                chatViewModel.getViewModel().setStatus(TransferStatus.FAILED);
                return it;
        }
    }
}
