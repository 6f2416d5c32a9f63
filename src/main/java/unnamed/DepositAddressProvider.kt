/*
 * Holds one deposit entry of a chain: destination, optional tag, signature, member list,
 * threshold, primary flag and minimum and maximum amounts. It serializes with the snake_case names
 * entry_id, chain_id and is_primary, and it is parcelable through a hand-written writeToParcel and
 * CREATOR that must keep the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the `deposit_entries` table; the write adapters bind its fields in column order. */
@Serializable
data class DepositAddressProvider(
    @SerialName("entry_id") val entryId: String,  // entry_id
    @SerialName("chain_id") val chainId: String,  // chain_id
    val destination: String,  // destination
    val members: List<String>,  // members (stored as JSON by JsonList)
    val tag: String?,  // tag
    val signature: String,  // signature
    val threshold: Int,  // threshold
    @SerialName("is_primary") val primary: Boolean,  // is_primary
    val minimum: String,  // minimum
    val maximum: String,  // maximum
) : Parcelable {
    /** The deposit address that the entry's signature covers. */
    fun address(): String = destination

    fun tag(): String? = tag

    fun isPrimary(): Boolean = primary

    fun signature(): String = signature

    fun minimumAmount(): String = minimum

    fun maximumAmount(): String = maximum

    /**
     * 0 means none of the fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in exactly this
     * order, so changing one side means changing the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeString(chainId)
        parcel.writeString(destination)
        parcel.writeStringList(members)
        parcel.writeString(tag)
        parcel.writeString(signature)
        parcel.writeInt(threshold)
        // The primary flag travels as an int, 1 or 0, and reads back as true for any nonzero
        // value.
        parcel.writeInt(if (primary) 1 else 0)
        parcel.writeString(minimum)
        parcel.writeString(maximum)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DepositAddressProvider> {
            // Each !! read throws if the parcel holds null for a non-null field; tag is the only
            // field read as nullable.
            override fun createFromParcel(p: Parcel) = DepositAddressProvider(
                p.readString()!!, p.readString()!!, p.readString()!!, p.createStringArrayList()!!, p.readString(),
                p.readString()!!, p.readInt(), p.readInt() != 0, p.readString()!!, p.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<DepositAddressProvider>(size)
        }
    }
}
