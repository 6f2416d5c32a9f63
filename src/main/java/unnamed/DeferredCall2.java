/*
 * A Kotlin-callable thunk that opens a snapshot by its hash, handing the stored callback to
 * SnapshotNavigator.open. Each of the three mode branches first tests whether the snapshot is
 * settled, or tracked but not yet confirmed. Whichever way the test falls, it then makes the same
 * open call with the same arguments, so neither the mode nor the status test changes what is
 * opened. invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.db.web3.vo.SnapshotItem;

public final class DeferredCall2 implements Function0 {
    public final SnapshotParcelableList callback;
    public final SnapshotItem snapshot;
    public final byte mode;

    public DeferredCall2(final SnapshotItem snapshot, final SnapshotParcelableList callback, final byte mode) {
        this.mode = mode;
        this.snapshot = snapshot;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Short-circuit order: isTracked and isConfirmed are consulted only when isSettled
                // returns false.
                if (SnapshotStatus.isSettled(this.snapshot) || (SnapshotStatus.isTracked(this.snapshot) && !this.snapshot.isConfirmed())) {
                    SnapshotNavigator.open(this.snapshot.getHash(), this.callback);
                    break;
                }
                SnapshotNavigator.open(this.snapshot.getHash(), this.callback);
                break;
            case 1:
                if (SnapshotStatus.isSettled(this.snapshot) || (SnapshotStatus.isTracked(this.snapshot) && !this.snapshot.isConfirmed())) {
                    SnapshotNavigator.open(this.snapshot.getHash(), this.callback);
                    break;
                }
                SnapshotNavigator.open(this.snapshot.getHash(), this.callback);
                break;
            default:
                if (SnapshotStatus.isSettled(this.snapshot) || (SnapshotStatus.isTracked(this.snapshot) && !this.snapshot.isConfirmed())) {
                    SnapshotNavigator.open(this.snapshot.getHash(), this.callback);
                    break;
                }
                SnapshotNavigator.open(this.snapshot.getHash(), this.callback);
                break;
        }
        return Unit.INSTANCE;
    }
}
