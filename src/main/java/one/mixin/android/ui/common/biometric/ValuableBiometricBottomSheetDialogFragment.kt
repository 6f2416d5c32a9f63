package one.mixin.android.ui.common.biometric

import unnamed.BiometricBottomSheetFragment

/**
 * The base of the PIN sheets that confirm a move of value ([T] says what): the PIN part is
 * [BiometricBottomSheetFragment]'s.
 */
abstract class ValuableBiometricBottomSheetDialogFragment<T : BiometricItem> : BiometricBottomSheetFragment()
