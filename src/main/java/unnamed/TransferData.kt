/*
 * A serializable wrapper that pairs a type string with a generic payload under a fixed serial
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("one.mixin.android.ui.transfer.vo.TransferData")
data class TransferData<T>(
    val type: String,
    val data: T,
)
