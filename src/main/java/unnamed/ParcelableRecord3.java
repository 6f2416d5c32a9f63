/*
 * A parcelable record of seven optional strings: the no-argument constructor builds it empty, the
 * public fields are filled directly, and CREATOR comes from a shared factory chosen by a kind
 * code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord3 extends BaseParcelable {

    public static final Parcelable.Creator<ParcelableRecord3> CREATOR = new ParcelCreatorFactory((byte) 7);
    public String primaryValue;
    public String secondaryValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue;
    public String seventhValue;
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The fields are written as ids 2 to 8 in field order between the header calls, and
        // finishObjectHeader is given the position returned by beginObjectHeader.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.primaryValue);
        ParcelWriter.writeString(parcel, 3, this.secondaryValue);
        ParcelWriter.writeString(parcel, 4, this.thirdValue);
        ParcelWriter.writeString(parcel, 5, this.fourthValue);
        ParcelWriter.writeString(parcel, 6, this.fifthValue);
        ParcelWriter.writeString(parcel, 7, this.sixthValue);
        ParcelWriter.writeString(parcel, 8, this.seventhValue);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public ParcelableRecord3() {
        super(0);
    }
}
