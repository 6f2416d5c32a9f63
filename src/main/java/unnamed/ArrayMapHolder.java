package unnamed;

import android.util.ArrayMap;

public class ArrayMapHolder {
    /**
     * One shared instance whose empty ArrayMap is mutable, so any change shows through every use
     * of EMPTY.
     */
    public static final ArrayMapHolder EMPTY = new ArrayMapHolder(new ArrayMap<>());
    public final ArrayMap tags;

    public ArrayMapHolder(ArrayMap arrayMap) {
        this.tags = arrayMap;
    }

    @Override
    public final String toString() {
        // Returns a fixed string whatever the map holds.
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
