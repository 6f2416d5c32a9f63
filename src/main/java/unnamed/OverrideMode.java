/*
 * Two enum constants, paired in the static block with codes 0 and 5.
 */
package unnamed;

import android.util.SparseArray;

public enum OverrideMode{
    NOT_SET, EVENT_OVERRIDE;

    static {
        SparseArray mSparseArray = new SparseArray();
        mSparseArray.put(0, NOT_SET);
        mSparseArray.put(5, EVENT_OVERRIDE);
    }
}
