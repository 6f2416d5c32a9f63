/*
 * A parcelable pin variant that carries one message string; its equality, hash and parcel output
 * all depend only on that message.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class LegacyPin(
  val message: String
) : PinVariant() {
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LegacyPin) return false
    return message == other.message
  }

  override fun hashCode(): Int = message.hashCode()

  override fun toString(): String = "LegacyPIN(message=$message)"

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(message)
  }

  /**
   * writeToParcel writes only the message string, so whatever this creator reads back has to match
   * that single field.
   */
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LegacyPin> =
      ParcelableCreator(13)
  }
}
