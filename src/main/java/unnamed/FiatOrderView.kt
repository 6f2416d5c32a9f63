/*
 * Carries one fiat order record, with Gson field names given by the aliased SerializedName
 * annotation, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the ten strings in declaration order, and CREATOR reads them back positionally in that same
 * order. Adding, removing or reordering a field means changing both lists together.
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h
import android.os.Parcel
import android.os.Parcelable

data class FiatOrderView(
    @b5h("type") private val type: String,
    @b5h("order_id") private val orderId: String,
    @b5h("user_id") private val userId: String,
    @b5h("source") private val source: String,
    @b5h("subscription_id") private val subscriptionId: String,
    @b5h("amount") private val amount: String,
    @b5h("receipt") private val receipt: String,
    @b5h("status") private val status: String,
    @b5h("paid_at") private val paidAt: String,
    @b5h("created_at") private val createdAt: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiatOrderView> = object : Parcelable.Creator<FiatOrderView> {
            override fun createFromParcel(parcel: Parcel): FiatOrderView {
                // Arguments are read in constructor order. A null string makes the !! throw, but
                // parcels written by writeToParcel never hold one because every field is non-null.
                return FiatOrderView(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<FiatOrderView?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * flags is not consulted. The same ten strings are written whatever it holds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(orderId)
        parcel.writeString(userId)
        parcel.writeString(source)
        parcel.writeString(subscriptionId)
        parcel.writeString(amount)
        parcel.writeString(receipt)
        parcel.writeString(status)
        parcel.writeString(paidAt)
        parcel.writeString(createdAt)
    }
}
