/*
 * Holds two already-inflated views, a scrollable bottom-sheet layout and a biometric layout, as a
 * ViewBinding; the constructor only stores the references it is given.
 */
package unnamed;

import one.mixin.android.ui.common.biometric.BiometricLayout;
import one.mixin.android.ui.oldwallet.biometric.ScrollableBottomSheetLayout;

public final class BiometricBinder implements ViewBinding {
	public final ScrollableBottomSheetLayout scrollLayout;
	public final BiometricLayout biometricLayout;

	public BiometricBinder(ScrollableBottomSheetLayout scrollLayout, BiometricLayout biometricLayout) {
		this.scrollLayout = scrollLayout;
		this.biometricLayout = biometricLayout;
	}
}
