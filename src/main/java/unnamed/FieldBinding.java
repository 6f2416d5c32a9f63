/*
 * Applies a reflected field from an argument array. Variant 1 validates the array and passes its
 * element to accept; any other variant defers to FieldBase.apply.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldBinding extends FieldBase {
    public final byte variant;

    public FieldBinding(Field field, boolean expanded, byte variant) {
        super(field, expanded);
        this.variant = variant;
    }

    @Override
    public final void apply(Object[] dest) {
        switch (this.variant) {
            case 1:
                // Throws NullPointerException on a null array before anything else runs.
                dest.getClass();
                AndroidUtils.checkArguments(this, dest);
                accept(ArrayUtils.elementOf(dest));
                break;
            default:
                super.apply(dest);
        }
    }
}
