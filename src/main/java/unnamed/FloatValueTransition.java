/*
 * Applies one transformed float to a View by writing it into slot 0 of a reused values array and
 * passing that array, with the current ValueApplier, to MarketTabUtils.applyProperty.
 */
package unnamed;

import android.view.View;

public final class FloatValueTransition extends PropertyTransitionBase {
    public ValueApplier valueApplier;
    public float[] values;

    @Override
    public final void setValueApplier(ValueApplier valueApplier) {
        this.valueApplier = valueApplier;
    }

    @Override
    public final void applyToView(View view, float value) {
        // values must already hold an array of length at least 1; reusing it avoids an allocation
        // on each call.
        float[] values = this.values;
        values[0] = transformValue(value);
        MarketTabUtils.applyProperty(valueApplier, view, values);
    }
}
