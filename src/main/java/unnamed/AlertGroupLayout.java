/*
 * Measures a group of children by handing all of them to a shared constraint measurer, then wraps
 * the resulting size and a placement block in a measure result. The header and footer states are
 * read during measure only for the read itself, and their values are discarded. Placement gets the
 * same measurer, child list and cache map that measurement used.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.List;

import one.mixin.android.ui.wallet.alert.components.AlertGroupItemKt$AlertGroupItem$lambda$5$0$0$$inlined$ConstraintLayout$2$1;

public final class AlertGroupLayout implements IntrinsicMeasurePolicy {
    public final MutableState headerState;
    public final ConstraintMeasurer itemsMeasurer;
    public final Alignment alignment;
    public final int spacing;
    public final MutableState footerState;

    public AlertGroupLayout(MutableState mutableState, ConstraintMeasurer constraintMeasurer, Alignment alignment, int spacing, MutableState mutableState2) {
        this.headerState = mutableState;
        this.itemsMeasurer = constraintMeasurer;
        this.alignment = alignment;
        this.spacing = spacing;
        this.footerState = mutableState2;
    }

    @Override
    public final MeasureResult measure(SeriesBuilder measureScope, List list, long constraints) {
        // The same map goes to measureLayout and to the placement block, so anything measurement
        // stores in it is still there when placing.
        LinkedHashMap cachedValues = new LinkedHashMap();

        this.headerState.getValue();

        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        // Packed size: width in the high 32 bits, height in the low 32 bits
        long size = this.itemsMeasurer.measureLayout(
                constraints,
                layoutDirection,
                this.alignment,
                list,
                cachedValues,
                this.spacing
        );

        this.footerState.getValue();

        // Unpacks the size: for 0x000000C800000064 the shift gives width 200, and masking the low
        // 32 bits gives height 100.
        return SeriesBuilder.createSeries(measureScope, (int) (size >> 32), (int) (size & 0xffffffffL),
                new AlertGroupItemKt$AlertGroupItem$lambda$5$0$0$$inlined$ConstraintLayout$2$1(this.itemsMeasurer, list, cachedValues));
    }
}
