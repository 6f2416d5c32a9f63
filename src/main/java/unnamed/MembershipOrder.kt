/*
 * Holds one membership order as decoded by Gson and lets it be passed between Android components
 * as a Parcelable. Gson's field annotations map snake_case JSON keys such as "order_id" onto the
 * properties. equals, hashCode and toString cover all twelve properties. writeToParcel and
 * CREATOR.createFromParcel must handle the properties in exactly the same order, because a Parcel
 * is read back by position and not by name.
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h
import android.os.Parcel
import android.os.Parcelable

class MembershipOrder(
    @field:b5h("order_id")  val orderId: String,
    @field:b5h("category")  val category: String,
    @field:b5h("amount")  val amount: String,
    @field:b5h("amount_actual")  val amountActual: String,
    @field:b5h("amount_original")  val amountOriginal: String,
    @field:b5h("after")  val after: String,
    @field:b5h("before")  val before: String,
    @field:b5h("created_at")  val createdAt: String,
    @field:b5h("fiat_order")  val fiatOrder: FiatOrderView?,
    @field:b5h("stars")  val stars: Long,
    @field:b5h("payment_url")  val paymentUrl: String?,
    @field:b5h("status")  val status: String
): Parcelable {
    /**
     * Two orders are equal only when every property matches; fiatOrder and paymentUrl are compared
     * with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembershipOrder) return false

        if (orderId != other.orderId) return false
        if (category != other.category) return false
        if (amount != other.amount) return false
        if (amountActual != other.amountActual) return false
        if (amountOriginal != other.amountOriginal) return false
        if (after != other.after) return false
        if (before != other.before) return false
        if (createdAt != other.createdAt) return false
        if (fiatOrder != other.fiatOrder) return false
        if (stars != other.stars) return false
        if (paymentUrl != other.paymentUrl) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds each property into the hash in declaration order with the usual multiply-by-31 step
     * and uses 0 for a null fiatOrder or paymentUrl, so equal orders always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + amountActual.hashCode()
        result = 31 * result + amountOriginal.hashCode()
        result = 31 * result + after.hashCode()
        result = 31 * result + before.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (fiatOrder?.hashCode() ?: 0)
        result = 31 * result + stars.hashCode()
        result = 31 * result + (paymentUrl?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "MembershipOrder(orderId=$orderId, category=$category, amount=$amount, " +
                "amountActual=$amountActual, amountOriginal=$amountOriginal, after=$after, " +
                "before=$before, createdAt=$createdAt, fiatOrder=$fiatOrder, stars=$stars, " +
                "paymentUrl=$paymentUrl, status=$status)"
    }

    override fun describeContents(): Int = 0
    

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(category)
        parcel.writeString(amount)
        parcel.writeString(amountActual)
        parcel.writeString(amountOriginal)
        parcel.writeString(after)
        parcel.writeString(before)
        parcel.writeString(createdAt)

        // A presence flag comes before fiatOrder: 0 means null and nothing more is written, while
        // 1 means its fields follow inline, written by FiatOrderView.writeToParcel with the same
        // flags.
        if(fiatOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fiatOrder.writeToParcel(parcel, flags)

        }

        parcel.writeLong(stars)
        parcel.writeString(paymentUrl)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<MembershipOrder> {
        /**
         * Reads the values back in the order writeToParcel wrote them. Every non-null String goes
         * through !!, so a parcel holding null in any of those slots throws NullPointerException;
         * only paymentUrl may come back null. The int read just before fiatOrder decides whether
         * FiatOrderView.CREATOR consumes the next values.
         */
        override fun createFromParcel(parcel: Parcel): MembershipOrder {
            return MembershipOrder(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else FiatOrderView.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<MembershipOrder?> {
            return arrayOfNulls(size)
        }
    }
}
