/*
 * SizedValue subclass passing an int key and an Android Size straight to its superclass.
 */
package unnamed;

import android.util.Size;

public final class SizeKey extends SizedValue {
    public SizeKey(int key, Size value) {
        super(key, value);
    }
}
