/*
 * Parcelable connection state that carries whether to watch and a reason string.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RetryConnect(val shouldWatch: Boolean, val reason: String) : ConnectionBase(), Parcelable
