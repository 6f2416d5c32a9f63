/*
 * Pairs a queue entry description with a numeric id and carries both through Android Parcels.
 * writeToParcel writes the description and then the id, and the parcel constructor reads them back
 * in that same order. The platform QueueItem field is not written, so an instance rebuilt from a
 * parcel leaves it null.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaQueueItem implements Parcelable {
    public static final Parcelable.Creator<MediaQueueItem> CREATOR = new TypedParcelCreator((byte) 21);
    public final QueueItemDescription description;
    public final long id;
    public MediaSession.QueueItem queueItem;

    public MediaQueueItem(MediaSession.QueueItem queueItem, QueueItemDescription description, long id) {
        // Only -1 is rejected here; any other long, including other negative values, is accepted.
        if (id == -1) {
            Logger3.fail("Id cannot be QueueItem.UNKNOWN_ID");
            throw null;
        }
        this.description = description;
        this.id = id;
        this.queueItem = queueItem;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaSession.QueueItem { ");
        sb.append("Description=");
        sb.append(this.description);
        sb.append(", Id=");
        return BundleFactory.appendToString(sb, this.id, " }");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        this.description.writeToParcel(parcel, flags);
        parcel.writeLong(this.id);
    }

    public MediaQueueItem(Parcel parcel) {
        this.description = (QueueItemDescription) QueueItemDescription.CREATOR.createFromParcel(parcel);
        this.id = parcel.readLong();
    }
}
