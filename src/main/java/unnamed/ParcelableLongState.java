/*
 * Snapshot-aware mutable long that stores its value in a chain of LongRecord entries and can be
 * written to a Parcel. Reads go through Snapshots.readable, which picks the record for the current
 * snapshot. Writes compare first, then update an overwritable record under Snapshots.lock and
 * notify Snapshots once the lock is released. As a MutableState it boxes values through getValue
 * and setValue.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Unit;

public final class ParcelableLongState
extends StateObjectBase
implements Parcelable,
PayloadSource,
AnimatedFloat,
MutableState {
    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new StateCreator((byte) 9);
    /**
     * Head of the record chain, exposed and replaced through getFirstRecord and setFirstRecord.
     */
    public LongRecord state;

    public ParcelableLongState(long value) {
        SnapshotHandle snapshot = Snapshots.currentSnapshot();
        LongRecord record = new LongRecord(snapshot.getId(), value);
        // Outside a root snapshot, a second record stamped with id 1 and holding the same initial
        // value is linked after the first one.
        if (!(snapshot instanceof RootSnapshot)) {
            record.next = new LongRecord(1L, value);
        }
        this.state = record;
    }

    @Override
    public final PairMatcher getPayload() {
        return Policies.DEFAULT;
    }

    @Override
    public final void setFirstRecord(SnapshotRecord record) {
        this.state = (LongRecord) record;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final SnapshotRecord getFirstRecord() {
        return this.state;
    }

    public final long getLongValue() {
        return ((LongRecord) Snapshots.readable(this.state, this)).value;
    }

    @Override
    public final Object getValue() {
        return this.getLongValue();
    }

    public final void setLongValue(long value) {
        LongRecord current = (LongRecord) Snapshots.current(this.state);
        // Equal values skip the write entirely, so setting the same value neither touches a record
        // nor sends a notification.
        if (current.value != value) {
            LongRecord record = this.state;
            SnapshotHandle snapshot;
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                ((LongRecord) Snapshots.overwritableRecord(record, this, snapshot, current)).value = value;
                Unit unit = Unit.INSTANCE;
            }
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final SnapshotRecord mergeRecords(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied) {
        // The merge succeeds only when both sides hold the same value, returning current;
        // differing values return null.
        boolean bl = ((LongRecord) current).value == ((LongRecord) applied).value;
        current = bl ? current : null;
        return current;
    }

    @Override
    public final void setValue(Object object) {
        // Accepts any Number: an Integer 5 is stored as 5L, and a Double 2.9 is stored as 2L
        // because longValue truncates.
        this.setLongValue(((Number) object).longValue());
    }

    @Override
    public final String toString() {
        int n;
        StringBuilder stringBuilder = new StringBuilder();
        Object object = "MutableLongState(value=";
        stringBuilder.append((String) object);
        object = Snapshots.current(this.state);
        long l = ((LongRecord) object).value;
        stringBuilder.append(l);
        object = ")@";
        stringBuilder.append((String) object);
        n = this.hashCode();
        stringBuilder.append(n);
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The parcel content is a single long taken from the readable value.
        long l = this.getLongValue();
        parcel.writeLong(l);
    }
}
