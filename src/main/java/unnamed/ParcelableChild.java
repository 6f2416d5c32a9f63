/*
 * Parcelable subtype interface that declares no members of its own.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableChild extends Parcelable {
}
