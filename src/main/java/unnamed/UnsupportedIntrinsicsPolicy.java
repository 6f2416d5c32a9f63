/*
 * Measure-policy base that supports only normal measurement. All four intrinsic size queries throw
 * IllegalStateException with the constructor's message, so any parent that asks for intrinsics
 * fails. Subclasses supply the measure logic itself.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedIntrinsicsPolicy implements androidx.compose.ui.layout.MeasurePolicy {
    public final String message;

    /**
     * @param message error message to report when an intrinsic method is called.
     */
    public UnsupportedIntrinsicsPolicy(String message) {
        this.message = message;
    }

    @Override
    public final int maxIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope scope, List measurables, int h) {
        // A null message makes toString() throw NullPointerException here instead.
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int minIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope scope, List measurables, int h) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope scope, List measurables, int w) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int minIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope scope, List measurables, int w) {
        throw new IllegalStateException(message.toString());
    }
}
