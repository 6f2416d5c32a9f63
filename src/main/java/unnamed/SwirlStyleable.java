package unnamed;

import one.mixin.android.R;

/** SwirlView's styled attributes: index 0 is swirl_state. */
public final class SwirlStyleable {
    public static final int[] attrs = {R.attr.swirl_state};

    private SwirlStyleable() {
    }
}
