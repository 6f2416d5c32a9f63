/*
 * A Parcelable with no data: writeToParcel writes nothing, and createFromParcel reads nothing and
 * returns a new ParsedEntry.
 */
package unnamed.solana

import android.os.Parcel
import android.os.Parcelable

class ParsedEntry : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParsedEntry> {
        override fun createFromParcel(parcel: Parcel): ParsedEntry = ParsedEntry()

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<ParsedEntry?> = arrayOfNulls(size)
    }
}
