package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import one.mixin.android.ui.tip.TipType

/**
 * What TipActivity is opened with (under "args_tip_bundle"): the flow's type (create, change or upgrade the
 * PIN), the device's id (the TIP key's ephemeral seed is the device's), the step the flow is at, the PINs
 * entered so far and the signer counters' event that started a change, if one did.
 */
@Parcelize
data class TipBundle(
    val tipType: TipType,
    val deviceId: String,
    var tipStep: ConnectionState,
    var pin: String? = null,
    var oldPin: String? = null,
    var tipEvent: FailedSignersInfo? = null,
) : Parcelable
