/*
 * Builds values for a SearchBottomSheetDialog by kind, reading the dialog's state on each invoke.
 * Kind 0 gives a user list adapter whose item listener refers back to the dialog. Kind 1 gives a
 * SelectionModel from the selected items and the current search-hint flag. Any other kind gives
 * the "args_single" argument, or false when it is absent.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final byte kind;
    public final SearchBottomSheetDialog owner;

    public ValueSupplier(SearchBottomSheetDialog searchBottomSheetDialog, byte b) {
        this.kind = b;
        this.owner = searchBottomSheetDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchBottomSheetDialog searchBottomSheetDialog = this.owner;
        switch (this.kind) {
            case 0:
                DialogItemListener listener = new DialogItemListener(searchBottomSheetDialog, (byte) 0);
                return new UserListAdapter4(listener);
            case 1:
                return new SelectionModel(searchBottomSheetDialog.selectedItems, (Boolean) searchBottomSheetDialog.hasSearchHint.getValue());
            default:
                return Boolean.valueOf(searchBottomSheetDialog.requireArguments().getBoolean("args_single", false));
        }
    }
}
