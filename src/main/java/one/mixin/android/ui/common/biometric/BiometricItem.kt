package one.mixin.android.ui.common.biometric

import android.os.Parcelable

/**
 * What a PIN sheet is asked to confirm: its subclasses carry the details, and the sheet gets one
 * as its argument (e.g. "args_transfer" of TransferBottomSheetDialogFragment).
 */
abstract class BiometricItem : Parcelable
