package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A TIP signer node of [TipConfig]: its public key ([identity]), its [index] and its API address. */
@Parcelize
data class TipSigner(val identity: String, val index: Int, val api: String) : Parcelable
