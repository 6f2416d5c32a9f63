/*
 * Precomputes a table from each constant of the bottom sheet dialog fragment's Step enum to a
 * switch case number: Loading 1, Error 2, Done 3, any other 0. Each store is guarded by
 * NoSuchFieldError, so a constant missing at run time leaves its slot at 0.
 */
package unnamed;

import one.mixin.android.ui.tip.wc.WalletConnectBottomSheetDialogFragment;

public abstract class StepSwitchMap {

	public static final int[] $SwitchMap$one$mixin$android$ui$tip$wc$WalletConnectBottomSheetDialogFragment$Step;

	static {
		int[] map = new int[WalletConnectBottomSheetDialogFragment.Step.values().length];
		try {
			map[WalletConnectBottomSheetDialogFragment.Step.Loading.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[WalletConnectBottomSheetDialogFragment.Step.Error.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[WalletConnectBottomSheetDialogFragment.Step.Done.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$one$mixin$android$ui$tip$wc$WalletConnectBottomSheetDialogFragment$Step = map;
	}
}
