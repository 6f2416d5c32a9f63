/*
 * Holds one parsed program entry with its program name and space, read from the matching JSON
 * fields, and crosses Android component boundaries as a Parcelable.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcel
import android.os.Parcelable
import unnamed.solana.ParsedEntry

data class ParsedProgramData(
    @field:JsonField("parsed")
    val parsed: ParsedEntry,
    @field:JsonField("program")
    val program: String,
    @field:JsonField("space")
    val space: Int,
) : Parcelable {

    /**
     * Write order parsed, program, space must match createFromParcel's read order, or each field
     * is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parsed.writeToParcel(parcel, flags)
        parcel.writeString(program)
        parcel.writeInt(space)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Data(parsed=$parsed, program=$program, space=$space)"
    }

    companion object CREATOR : Parcelable.Creator<ParsedProgramData> {
        /**
         * A null program string in the parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): ParsedProgramData {
            return ParsedProgramData(
                ParsedEntry.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ParsedProgramData?> {
            return arrayOfNulls(size)
        }
    }
}
