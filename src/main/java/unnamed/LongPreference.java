/*
 * Holds a long-valued typed preference with a fixed default and a current value, boxing and
 * unboxing between Long objects and the primitive fields.
 */
package unnamed;

import unnamed.flags.TypedPreference;
import unnamed.flags.ValueType;

public final class LongPreference extends TypedPreference {

    public final long defaultValue;
    /**
     * Volatile so a value written by setValue is visible to other threads; it reads 0, not
     * defaultValue, until first set.
     */
    public volatile long value;


    public LongPreference(String preferenceKey, ValueType type, long defaultValue) {
        super(preferenceKey, type);

        this.defaultValue = defaultValue;
    }


    @Override
    public final Object getDefault() {
        return this.defaultValue;
    }

    @Override
    public final Object parse(String string) {
        // Long.parseLong throws NumberFormatException for text that is not a decimal long.
        return Long.parseLong(string);
    }

    @Override
    public final Object convert(Object obj) {
        return (Long) obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setValue(Object obj) {
        // Unboxing makes a null argument throw NullPointerException, and a non-Long throws
        // ClassCastException.
        this.value = (Long) obj;
    }
}
