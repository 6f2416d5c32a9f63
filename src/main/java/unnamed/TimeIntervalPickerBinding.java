/*
 * Holds the views of a time interval picker layout: the root constraint layout, the picker, a
 * label and an icon.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import one.mixin.android.widget.picker.TimeIntervalPicker;

public final class TimeIntervalPickerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TimeIntervalPicker timePicker;
    public final TextView label;
    public final ImageView icon;

    /**
     * Icon comes before label in the parameters, the reverse of the field order.
     */
    public TimeIntervalPickerBinding(ConstraintLayout rootView,
                                     TimeIntervalPicker timePicker, ImageView icon,
                                     TextView label) {
        this.rootView = rootView;
        this.timePicker = timePicker;
        this.icon = icon;
        this.label = label;
    }

}
