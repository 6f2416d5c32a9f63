/*
 * Exposes RowKt.rowMeasurePolicy under several static names. Each alias forwards its four
 * arguments unchanged, so every name yields the same policy for the same arguments and
 * composition.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * The measure policy of a Row for its arrangement and vertical alignment, remembered in the
 * composition (RowKt.rowMeasurePolicy), under the names callers use.
 */
public final class RowLayoutProvider {
    /**
     * A private constructor allows no instances; the class is only static forwarders.
     */
    private RowLayoutProvider() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        // composer and changed must be the calling composable's own, since the policy is
        // remembered in that composition's slots.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * This and each alias below call rowMeasurePolicy rather than RowKt directly, so a change
     * there reaches every name.
     */
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer,
            int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy create(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy provide(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy rememberRowMeasurePolicy(Arrangement.Horizontal arrangement,
            Alignment.Vertical alignment, Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy rowMeasureHelper(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
