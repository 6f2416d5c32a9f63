/*
 * Singleton connection state for a connection attempt. It writes the int 1 to a parcel, and its
 * creator reads that int back and returns the shared INSTANCE, so unparceling never makes a second
 * object. Equality is by type, and the hash code is a fixed constant.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TryConnectingState extends ConnectionState {
	public static final TryConnectingState INSTANCE = new TryConnectingState();
	// What ParcelCreator2's case 11 does (ParcelCreator2 is not in the build): the written 1, then the one instance.
	public static final Parcelable.Creator<TryConnectingState> CREATOR = new Parcelable.Creator<TryConnectingState>() {
		@Override
		public TryConnectingState createFromParcel(Parcel parcel) {
			// Reads the int written by writeToParcel so the parcel's position stays aligned with
			// the data that follows.
			parcel.readInt();
			return INSTANCE;
		}

		@Override
		public TryConnectingState[] newArray(int size) {
			return new TryConnectingState[size];
		}
	};

	@Override
	public String toString() {
		return "TryConnecting";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(1);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		return other instanceof TryConnectingState;
	}

	@Override
	public int hashCode() {
		return -1792725318;
	}
}
