/*
 * Holds one account record whose fields Gson maps from JSON keys, and carries it across Android
 * Parcels. writeToParcel writes the nested program data first, then the flag as an int, then
 * lamports, owner, rentEpoch and space. createFromParcel reads them back in exactly that order, so
 * any change to one side must be mirrored in the other.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey
import android.os.Parcel
import android.os.Parcelable
import java.math.BigInteger

data class AccountInfo3(
    @field:JsonKey("data")
    val `data`: ParsedProgramData,
    @field:JsonKey("executable")
    val executable: Boolean,
    @field:JsonKey("lamports")
    val lamports: Long,
    @field:JsonKey("owner")
    val owner: String,
    @field:JsonKey("rentEpoch")
    val rentEpoch: BigInteger,
    @field:JsonKey("space")
    val space: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AccountInfo(data=$data, executable=$executable, lamports=$lamports, owner=$owner, rentEpoch=$rentEpoch, space=$space)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        // Parcel has no boolean writer, so the flag is written as 1 or 0, and reading treats any
        // nonzero value as true.
        parcel.writeInt(if (executable) 1 else 0)
        parcel.writeLong(lamports)
        parcel.writeString(owner)
        // Parcel has no BigInteger writer, so the value goes through Java serialization and is
        // cast back on read.
        parcel.writeSerializable(rentEpoch)
        parcel.writeInt(space)
    }

    companion object CREATOR : Parcelable.Creator<AccountInfo3> {
        override fun createFromParcel(parcel: Parcel): AccountInfo3 {
            // owner is non-null, so a parcel holding a null string there makes readString()!!
            // throw.
            return AccountInfo3(
                ParsedProgramData.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigInteger,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AccountInfo3?> {
            return arrayOfNulls(size)
        }
    }
}
