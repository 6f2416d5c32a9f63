package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TryConnectingState extends ConnectionState {
	public static final TryConnectingState INSTANCE = new TryConnectingState();
	public static final Parcelable.Creator<TryConnectingState> CREATOR = new ParcelCreator2((byte) 11);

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
