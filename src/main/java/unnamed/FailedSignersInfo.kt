package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Published when the signer nodes' counters disagree with the account's TIP counter: the counter and the signers that fell behind. */
@Parcelize
data class FailedSignersInfo(val tipCounter: Int, val failedSigners: List<TipSigner>?) : Parcelable
