/*
 * A Parcelable pair of nullable conversation and user IDs.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class SelectItem(private val conversationId: String?, private val userId: String?) : Parcelable {
    fun getConversationId(): String? = conversationId

    fun getUserId(): String? = userId

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
        parcel.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<SelectItem> {
        /**
         * Reads the two strings in the same order that writeToParcel writes them. Swapping either
         * side would exchange the IDs.
         */
        override fun createFromParcel(parcel: Parcel): SelectItem = SelectItem(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<SelectItem?> = arrayOfNulls(size)
    }
}
