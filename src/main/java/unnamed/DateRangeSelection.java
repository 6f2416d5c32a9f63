/*
 * Holds a date range picker's selection. Typed values land in pendingStart and pendingEnd, and
 * validate either commits them as startDate and endDate or shows an error on the two input fields.
 * Only the committed dates are written to a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class DateRangeSelection implements Parcelable {
    public static final Parcelable.Creator<DateRangeSelection> CREATOR = new SelectionCreator((byte) 19);
    public String errorMessage;
    public Long startDate = null;
    public Long endDate = null;
    public Long pendingStart = null;
    public Long pendingEnd = null;

    /**
     * Returns zero, one or two entries, start before end, skipping whichever date is null.
     */
    public final ArrayList getDates() {
        ArrayList arrayList = new ArrayList();
        if (startDate != null) {
            arrayList.add(startDate);
        }
        if (endDate != null) {
            arrayList.add(endDate);
        }
        return arrayList;
    }

    public final ArrayList getRangePairs() {
        ArrayList arrayList = new ArrayList();
        // Always a single pair, even when one or both dates are null.
        arrayList.add(new Pair<>(this.startDate, this.endDate));
        return arrayList;
    }

    public final boolean isValid() {
        // Unboxes only after both null checks; equal dates count as valid.
        return this.startDate != null && this.endDate != null && this.startDate <= this.endDate;
    }

    public final void validate(TextInputLayout startTextInputLayout, TextInputLayout endTextInputLayout, OnSelectionChangedListener validator) {
        if (this.pendingStart != null && this.pendingEnd != null) {
            // Equal dates are accepted; with pendingStart 5 and pendingEnd 3 the committed dates
            // stay unchanged and both fields show errors.
            if (this.pendingStart <= this.pendingEnd) {
                this.startDate = this.pendingStart;
                this.endDate = this.pendingEnd;
                validator.onSelectionChanged(new Pair<>(this.startDate, this.endDate));
            } else {
                startTextInputLayout.setError(this.errorMessage);
                // A single space marks the end field as failed without visible text, and the
                // clearing branch below recognizes this exact marker.
                endTextInputLayout.setError(" ");
                validator.onIncompleteSelectionChanged();
            }
        } else {
            // Only errors this class set are cleared; errorMessage must be non-null whenever the
            // start field has an error here, since contentEquals is called on it.
            if (startTextInputLayout.getError() != null && this.errorMessage.contentEquals(startTextInputLayout.getError())) {
                startTextInputLayout.setError(null);
            }
            if (endTextInputLayout.getError() != null && " ".contentEquals(endTextInputLayout.getError())) {
                endTextInputLayout.setError(null);
            }
            validator.onIncompleteSelectionChanged();
        }
        if (!TextUtils.isEmpty(startTextInputLayout.getError())) {
            startTextInputLayout.getError();
            return;
        }
        if (!TextUtils.isEmpty(endTextInputLayout.getError())) {
            endTextInputLayout.getError();
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.startDate);
        dest.writeValue(this.endDate);
    }
}
