package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator shared by several parcelables, chosen by kind; kind 9 (the one used in the tree)
 * reads an IntentSenderRequest in the order its writeToParcel writes it.
 */
public final class TypedCreator implements Parcelable.Creator {
    public final int kind;

    public TypedCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IntentSender intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
        Intent fillInIntent = parcel.readParcelable(Intent.class.getClassLoader());
        int flagsMask = parcel.readInt();
        int flagsValues = parcel.readInt();
        return new IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentSenderRequest[size];
    }
}
