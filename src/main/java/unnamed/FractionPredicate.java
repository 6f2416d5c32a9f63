/*
 * Tests whether a fraction fixed at construction lies strictly between 0 and 1.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class FractionPredicate implements Function1<Float, Boolean> {
    public final float fraction;

    public FractionPredicate(float f) {
        this.fraction = f;
    }

    // The argument is not used; only the stored fraction is checked.
    @Override
    public final Boolean invoke(Float num) {
        float value = this.fraction;
        float start = 0.0f;
        boolean contains = false;
        // The range check admits 0 and 1, and the contains check then rejects exactly those two.
        // So 0.5f gives true and 1.0f gives false, while NaN fails the range check and gives
        // false.
        if (start <= value && value <= 1.0f) {
            Float[] elements = new Float[]{Float.valueOf(start), Float.valueOf(1.0f)};
            if (!ArraysKt.contains(elements, value)) {
                contains = true;
            }
        }
        return contains;
    }
}
