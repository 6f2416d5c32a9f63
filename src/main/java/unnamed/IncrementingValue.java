/*
 * Float supplier that adds increment to current on each call and returns the new sum, e.g. 1.0
 * plus 0.5 gives 1.5.
 */
package unnamed;

import unnamed.suppliers.FloatValue;

public final class IncrementingValue implements FloatValue {
    public float current;
    public float increment;

    @Override
    public final float value() {
        return this.current += this.increment;
    }
}
