/*
 * Int state that works with snapshots. Each value lives in a chain of IntStateRecords that starts
 * at firstRecord, and reads and writes go through SnapshotKt to get the record that belongs to the
 * current snapshot. A write with an unchanged value does nothing. Any other write takes the
 * snapshot lock, gets a writable record and then notifies observers. The class is also Parcelable
 * and writes only the current int.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Unit;

public final class MutableIntState extends StateObject implements Parcelable, PayloadSource, AnimatedFloat, MutableState {
    public static final Parcelable.Creator<MutableIntState> CREATOR = new TaggedParcelCreator((byte) 8);
    public IntStateRecord firstRecord;

    public MutableIntState(int i) {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        IntStateRecord intStateRecord2 = new IntStateRecord(snapshot.getId(), i);
        // When created inside a snapshot that is not the global one, a second record with snapshot
        // id 1 and the same value is chained after the first.
        if (!(snapshot instanceof GlobalSnapshot)) {
            intStateRecord2.next = new IntStateRecord(1L, i);
        }
        this.firstRecord = intStateRecord2;
    }

    @Override // unnamed.PayloadSource
    public final PairMatcher getPayload() {
        return ByteUtils.DEFAULT_MATCHER;
    }

    @Override
    public final void assign(StateRecord stateRecord) {
        this.firstRecord = (IntStateRecord) stateRecord;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.firstRecord;
    }

    public final int getInt() {
        return ((IntStateRecord) SnapshotKt.readable(this.firstRecord, this)).value;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(getInt());
    }

    public final void setInt(int i) {
        StateRecord current = SnapshotKt.current(this.firstRecord);
        IntStateRecord intStateRecord = (IntStateRecord) current;
        // An equal value returns early, so no record is written and no write notification is sent.
        if (intStateRecord.value != i) {
            IntStateRecord intStateRecord2 = this.firstRecord;
            Snapshot snapshot;
            // The writable record is obtained and filled under SnapshotKt.lock. notifyWrite runs
            // after the lock is released, using the same snapshot.
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                StateRecord record = SnapshotKt.overwritable(intStateRecord2, this, snapshot, intStateRecord);
                ((IntStateRecord) record).value = i;
                Unit unit = Unit.INSTANCE;
            }
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        // Two conflicting writes merge only when both hold the same value, and then the second
        // record is returned. Different values give null.
        if (((IntStateRecord) stateRecord2).value == ((IntStateRecord) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final void setValue(Object obj) {
        setInt(((Number) obj).intValue());
    }

    @Override
    public final String toString() {
        // Reads the current record directly instead of going through readable.
        return StringHelpers.concatWithHash(((IntStateRecord) SnapshotKt.current(this.firstRecord)).value, "MutableIntState(value=", hashCode(), ")@");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the readable int goes into the parcel.
        parcel.writeInt(getInt());
    }
}
