/*
 * Parcelable carrying a priority and an active flag. They are written as fields 1 and 2, each with
 * a size-4 header, inside an object opened by beginObject and closed by finishObject.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcelable extends BaseParcelable {
    public static final Parcelable.Creator<StatusParcelable> CREATOR = new ParcelCreator2((byte)23);
    public final int priority;
    public final boolean active;

    public StatusParcelable(int priority, boolean active) {
        super(0);
        this.priority = priority;
        this.active = active;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishObject to close the object.
        int x = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The boolean is written as the int 1 or 0.
        parcel.writeInt(this.active ? 1 : 0);
        ParcelWriter.finishObject(parcel, x);
    }
}
