package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of the date range selection (kind 19): reads the start and end dates in the
 * order DateRangeSelection.writeToParcel writes them.
 */
public final class SelectionCreator implements Parcelable.Creator<DateRangeSelection> {
    public final byte kind;

    public SelectionCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public DateRangeSelection createFromParcel(Parcel source) {
        DateRangeSelection selection = new DateRangeSelection();
        selection.startDate = (Long) source.readValue(Long.class.getClassLoader());
        selection.endDate = (Long) source.readValue(Long.class.getClassLoader());
        return selection;
    }

    @Override
    public DateRangeSelection[] newArray(int size) {
        return new DateRangeSelection[size];
    }
}
