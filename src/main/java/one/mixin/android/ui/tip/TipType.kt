package one.mixin.android.ui.tip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a TIP PIN flow does: create a PIN, change it, or upgrade an old PIN to TIP. */
@Parcelize
enum class TipType : Parcelable {
    Create,
    Change,
    Upgrade,
}
