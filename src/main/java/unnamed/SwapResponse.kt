/*
 * A Gson-mapped swap response that is also Parcelable. It writes its four strings and then the
 * quote to a Parcel, and CREATOR reads them back in the same order.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey
import android.os.Parcel
import android.os.Parcelable

data class SwapResponse(
    @JsonKey("tx")
    val tx: String?,
    @JsonKey("source")
    val source: String,
    @JsonKey("displayUserId")
    val displayUserId: String?,

    @JsonKey("depositDestination")
    val depositDestination: String?,

    @JsonKey("quote")
    val quote: QuoteInfo
) : Parcelable {
    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel. The quote is written
     * inline after the strings, so it is read last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tx)
        parcel.writeString(source)
        parcel.writeString(displayUserId)
        parcel.writeString(depositDestination)
        quote.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapResponse> = object : Parcelable.Creator<SwapResponse> {
            // source is the one non-null string, so its read is asserted with !!.
            override fun createFromParcel(parcel: Parcel) = SwapResponse(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                QuoteInfo.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<SwapResponse>(size)
        }
    }
}
