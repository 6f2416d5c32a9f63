/*
 * Supplier that reads one argument from the fragment, chosen by kind: 0 the args_snapshot
 * parcelable, 1 the args_asset parcelable, 2 the args_asset_id string, and any other kind the
 * args_snapshot_id string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FragmentArgsSupplier implements Function0 {
    public final byte kind;
    public final SessionHolder fragment;

    public FragmentArgsSupplier(SessionHolder fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                AppHelper companion = SessionHolder.Companion;
                // getParcelableSafe is given the expected class, so the value is read as
                // SnapshotItem here and as ParcelPayload2 in case 1.
                return (SnapshotItem) CompatUtils.getParcelableSafe(fragment.T0(), "args_snapshot", SnapshotItem.class);
            }
            case 1: {
                AppHelper companion = SessionHolder.Companion;
                return (ParcelPayload2) CompatUtils.getParcelableSafe(fragment.T0(), "args_asset", ParcelPayload2.class);
            }
            case 2: {
                AppHelper companion = SessionHolder.Companion;
                return fragment.T0().getString("args_asset_id");
            }
            default: {
                AppHelper companion = SessionHolder.Companion;
                return fragment.T0().getString("args_snapshot_id");
            }
        }
    }
}
