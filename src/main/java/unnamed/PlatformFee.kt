/*
 * Holds fee details mapped by Gson that can be sent through a Parcel, and writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlatformFee(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("feeBps") val feeBps: Int? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(amount)
        // A presence flag comes before feeBps so that null survives the round trip: null writes
        // only 0, and a value such as 30 writes 1 and then 30.
        if (feeBps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(feeBps)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlatformFee> {
        override fun createFromParcel(parcel: Parcel): PlatformFee {
            // Reads amount, then the flag; the second readInt runs only when the flag is non-zero,
            // matching what writeToParcel wrote.
            return PlatformFee(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PlatformFee?> {
            return arrayOfNulls(size)
        }
    }
}
