package one.mixin.android.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A user's membership: its plan and when it expires (ISO-8601 text). */
@Parcelize
data class MembershipInfo(
    val plan: Plan,
    val expiredAt: String,
) : Parcelable {
    companion object
}
