/*
 * Adapts LayoutUtils2.pickValue to a two-argument function: the first argument is used as a
 * LayoutScope, the second as a float, and weights is passed through unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class WeightedAreaFunction implements Function2
{
    public final byte mode;
    public final AreaWeight[] weights;

    public WeightedAreaFunction(final AreaWeight[] weights, final byte mode) {
        this.mode = mode;
        this.weights = weights;
    }

    @Override
    public final Object invoke(Object pickValue, final Object o) {
        // mode 0 passes false as pickValue's flag; every other mode value passes true.
        switch (this.mode) {
            case 0: {
                // The casts throw ClassCastException if the arguments are not a LayoutScope and a
                // Float.
                pickValue = LayoutUtils2.pickValue((LayoutScope)pickValue, false, this.weights, (float)o);
                break;
            }
            default: {
                pickValue = LayoutUtils2.pickValue((LayoutScope)pickValue, true, this.weights, (float)o);
                break;
            }
        }
        return pickValue;
    }
}
