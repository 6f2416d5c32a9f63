package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The quote a swap was made of ([SwapResponse.quote]): [inAmount] of [inputMint] for [outAmount]
 * of [outputMint]. Written and read back in this order by [SwapResponse]'s parcel.
 */
data class QuoteInfo(
    @SerializedName("inputMint") val inputMint: String?,
    @SerializedName("inAmount") val inAmount: String?,
    @SerializedName("outputMint") val outputMint: String?,
    @SerializedName("outAmount") val outAmount: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputMint)
        parcel.writeString(inAmount)
        parcel.writeString(outputMint)
        parcel.writeString(outAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuoteInfo> = object : Parcelable.Creator<QuoteInfo> {
            override fun createFromParcel(parcel: Parcel) =
                QuoteInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<QuoteInfo>(size)
        }
    }
}
