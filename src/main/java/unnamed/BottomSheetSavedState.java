/*
 * Saves five bottom-sheet settings into a parcelable state and restores them. The Parcel
 * constructor reads the five ints in exactly the order writeToParcel writes them, after the
 * superclass state. Any added field must therefore take the same slot on both sides.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends androidx.customview.view.AbsSavedState {

    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new SavedStateCreator((byte) 1);
    public final int peekHeight;
    public final int fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final boolean draggable;

    /**
     * Reads the fields back in write order. A boolean comes back true only when its stored int is
     * exactly 1.
     */
    public BottomSheetSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.peekHeight = parcel.readInt();
        this.fitToContents = parcel.readInt();
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
        this.draggable = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.fitToContents);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
        parcel.writeInt(this.draggable ? 1 : 0);
    }

    /**
     * Starts from the empty superstate, so no parent view state is carried. Each field takes the
     * getter on its own line; for example, peekHeight holds getState() and fitToContents holds
     * getPeekHeight().
     */
    public BottomSheetSavedState(BottomSheetBehavior<?> behavior) {
        super(AbsSavedState.EMPTY_STATE);
        this.peekHeight = behavior.getState();
        this.fitToContents = behavior.getPeekHeight();
        this.hideable = behavior.isFitToContents();
        this.skipCollapsed = behavior.isHideable();
        this.draggable = behavior.getSkipCollapsed();
    }
}
