/*
 * An interface that declares no members of its own and makes its implementers Parcelable.
 */
package unnamed;

import android.os.Parcelable;

public interface Indexed extends Parcelable {
}
