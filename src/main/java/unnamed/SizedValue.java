package unnamed;

import android.util.Size;

/** A size kept under an int key. */
public abstract class SizedValue {
    public final int key;
    public final Size value;

    public SizedValue(int key, Size value) {
        this.key = key;
        this.value = value;
    }
}
