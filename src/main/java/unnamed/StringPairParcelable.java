/*
 * Parcelable holding two strings, written as fields 1 and 2 inside one header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends BaseParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelableCreators((byte) 9);
    public final String first;
    public final String second;

    public StringPairParcelable(String name, String value) {
        super(0);
        this.first = name;
        this.second = value;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // finishHeader must get the position beginHeader returned, so every field write has to
        // stay between the two calls.
        int headerPos = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, first);
        ParcelWriter.writeString(dest, 2, second);
        ParcelWriter.finishHeader(dest, headerPos);
    }
}
