/*
 * Carries the parameters of a video edit and makes them Parcelable: source path, duration,
 * rotation, original and result sizes, thumbnail, output file name, bitrate and a change flag.
 * writeToParcel and CREATOR must handle the same fields in the same order with the same types, so
 * adding or moving a field means editing both. fileName and needChange are var and can change
 * after construction.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class VideoEditedInfo(
    val originalPath: String,
    val duration: Long,
    val rotationValue: String,
    val originalWidth: Int,
    val originalHeight: Int,
    val resultWidth: Int,
    val resultHeight: Int,
    val thumbnail: String?,
    var fileName: String,
    val bitrate: Int,
    var needChange: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalPath)
        parcel.writeLong(duration)
        parcel.writeString(rotationValue)
        parcel.writeInt(originalWidth)
        parcel.writeInt(originalHeight)
        parcel.writeInt(resultWidth)
        parcel.writeInt(resultHeight)
        // thumbnail is the only nullable field; the creator reads it without a non-null assertion.
        parcel.writeString(thumbnail)
        parcel.writeString(fileName)
        parcel.writeInt(bitrate)
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (needChange) 1 else 0)
    }

    companion object {
        // What ParcelCreator2's case 14 does (ParcelCreator2 is not in the build): the fields in writeToParcel's order.
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEditedInfo> = object : Parcelable.Creator<VideoEditedInfo> {
            // Any nonzero final int becomes needChange true. originalPath, rotationValue and
            // fileName are asserted with !!, so a null in those slots throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): VideoEditedInfo =
                VideoEditedInfo(parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0)

            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<VideoEditedInfo?> = arrayOfNulls(size)
        }
    }
}
