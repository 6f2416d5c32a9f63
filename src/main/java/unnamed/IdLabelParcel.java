/*
 * Parcelable pairing an int key with a label, written as numbered fields inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdLabelParcel extends BaseParcelable {
   public static final Parcelable.Creator<IdLabelParcel> CREATOR = new ParcelCreator((byte)8);
   public final int key;
   public final String label;

   public IdLabelParcel(final int key, String label) {
      super(0);
      this.key = key;
      this.label = label;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.writeObjectHeader(parcel, 20293);
      // Field 1's header declares 4 bytes, the size of the int written next.
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.key);
      ParcelWriter.writeString(parcel, 2, this.label);
      // Must pair with the writeObjectHeader call above, using the position it returned.
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
