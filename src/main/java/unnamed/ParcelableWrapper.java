/*
 * Parcelable pairing an int with a PayloadHolder, written as numbered fields 1 and 2 inside one
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapper extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ParcelCreator2((byte) 26);
    public final PayloadHolder payload;
    public final int value;

    public ParcelableWrapper(int index, PayloadHolder data) {
        super(0);
        this.value = index;
        this.payload = data;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // k from beginObjectHeader is passed to finishObjectHeader after the last field, so both
        // fields are written between the two calls.
        int k = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.value);
        SafeParcelWriter.writeParcelable(out, 2, this.payload, flags);
        SafeParcelWriter.finishObjectHeader(out, k);
    }
}
