/*
 * Parcelable holding one PendingIntent, written as field 1 inside a ParcelWriter begin/end block;
 * CREATOR rebuilds instances.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcel extends BaseParcelable {
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelCreator2((byte) 19);
    public final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent pendingIntent) {
        super(0);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // begin returns a position that end needs to close the block, so the two calls must stay
        // paired.
        int b1 = ParcelWriter.begin(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, this.pendingIntent, flags);
        ParcelWriter.end(dest, b1);
    }
}
