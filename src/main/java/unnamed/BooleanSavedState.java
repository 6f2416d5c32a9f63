/*
 * Saves one checked flag alongside a view's parent saved state, and parcel creation goes through a
 * creator built with tag 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BooleanSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<BooleanSavedState> CREATOR;
   public boolean checked;

   static {
      CREATOR = new SavedStateCreator((byte)6);
   }

   public BooleanSavedState(Parcel parcel) {
      super(parcel);
   }

   public BooleanSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      // Written after the parent state as one byte: 1 for true, 0 for false.
      parcel.writeByte((byte)(this.checked ? 1 : 0));
   }
}
