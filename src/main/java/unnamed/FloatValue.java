/*
 * Mutable, serializable holder for one float that starts at 0.0 and prints as that number.
 */
package unnamed;

import java.io.Serializable;

public final class FloatValue implements Serializable {
    public float item = 0.0f;

    public FloatValue() {
    }

    @Override
    public String toString() {
        return String.valueOf(item);
    }
}
