/*
 * An immutable parcelable record of five strings and two child parcelables. writeToParcel writes
 * it inside an object header, each field under its own numbered id. CREATOR is the creator object
 * the platform requires for reading it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord4 extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord4> CREATOR = new IndexedParcelCreator((byte) 28);
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;
    public final ParcelableChild leftPart;
    public final ParcelableChild rightPart;

    public ParcelableRecord4(String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue, ParcelableChild leftPart, ParcelableChild rightPart) {
        super(0);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.leftPart = leftPart;
        this.rightPart = rightPart;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is what finishObjectHeader needs, so every field must be
        // written between the two calls.
        int position = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Readers match fields by ids 1 to 7, so renumbering them breaks existing parcels.
        ParcelWriter.writeString(parcel, 1, this.firstValue);
        ParcelWriter.writeString(parcel, 2, this.secondValue);
        ParcelWriter.writeString(parcel, 3, this.thirdValue);
        ParcelWriter.writeString(parcel, 4, this.fourthValue);
        ParcelWriter.writeString(parcel, 5, this.fifthValue);
        // The caller's flags are passed on unchanged to both child parcelables.
        ParcelWriter.writeParcelable(parcel, 6, this.leftPart, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.rightPart, flags);
        ParcelWriter.finishObjectHeader(parcel, position);
    }
}
