/*
 * Account record that Gson fills from the id, name, address, role and operation keys, and that
 * Android can parcel. Only role may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SafeAccount(@field:JsonKey("id") val id: String,@field:JsonKey("name") val name: String,@field:JsonKey("address") val address: String,
                  @field:JsonKey("role") val role: String?,@field:JsonKey("operation") val operation: SafeOperation) : Parcelable
