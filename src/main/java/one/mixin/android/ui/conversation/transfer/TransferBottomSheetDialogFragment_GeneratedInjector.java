package one.mixin.android.ui.conversation.transfer;

/**
 * Implementations inject members into the given TransferBottomSheetDialogFragment.
 */
public interface TransferBottomSheetDialogFragment_GeneratedInjector {
  void injectTransferBottomSheetDialogFragment(TransferBottomSheetDialogFragment transferBottomSheetDialogFragment);
}
