package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a biometric prompt of the PIN sheets shows: its title, subtitle and description. */
@Parcelize
data class PinState(
    val title: String,
    val subtitle: String,
    val description: String,
) : Parcelable
