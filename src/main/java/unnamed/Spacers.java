/*
 * Static forwarders to Foundation: spacer emits a Spacer, which draws nothing and takes only the
 * size its modifier gives, and measurePolicy returns the Box measure policy for an alignment. The
 * private constructor leaves the class with no instances.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Foundation's Spacer (and the Box measure policy) in the call forms compiled callers use. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        // changed is the composer's change mask, passed on as is.
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
