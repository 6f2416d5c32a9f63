/*
 * Carries a fee token's id, name, symbol, icon, amount and price as strings from snake_case JSON,
 * and can be passed between Android components as a Parcelable.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName
import android.os.Parcel
import android.os.Parcelable

data class Web3Fee(
    @JsonName("fungible_id")
    val fungibleId: String,
    @JsonName("name")
    val name: String,
    @JsonName("symbol")
    val symbol: String,
    @JsonName("icon_url")
    val iconUrl: String,
    @JsonName("amount")
    val amount: String,
    @JsonName("price")
    val price: String
) : Parcelable {
    /**
     * A Parcel is read in sequence, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fungibleId)
        writeString(name)
        writeString(symbol)
        writeString(iconUrl)
        writeString(amount)
        writeString(price)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Web3Fee> {
        /**
         * Each !! throws if a null string is read; writeToParcel only writes non-null fields.
         */
        override fun createFromParcel(parcel: Parcel) = Web3Fee(
            fungibleId = parcel.readString()!!,
            name = parcel.readString()!!,
            symbol = parcel.readString()!!,
            iconUrl = parcel.readString()!!,
            amount = parcel.readString()!!,
            price = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Web3Fee>(size)
    }
}
