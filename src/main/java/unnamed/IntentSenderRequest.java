package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Parcelable description of an IntentSender launch: the sender, an optional fill-in intent and the
 * flag bits to change.
 */
public final class IntentSenderRequest implements Parcelable {

    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new TypedCreator((byte) 9);
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    /**
     * Construct an instance
     *
     * @param intentSender The IntentSender to launch.
     * @param fillInIntent Intent to populate data on the IntentSender.
     * @param flagsMask    Bit mask of bits that will be changed.
     * @param flagsValues  Bit mask of new bit values for the bits transfered by
     *                     the mask.
     */
    public IntentSenderRequest(
            IntentSender intentSender,
            Intent fillInIntent,
            int flagsMask,
            int flagsValues) {
        // Only the sender is required; fillInIntent may be null.
        Objects.requireNonNull(intentSender);
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: sender, fill-in intent, mask, then values. Any reader
        // must consume them in the same order.
        dest.writeParcelable(intentSender, flags);
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }

}
