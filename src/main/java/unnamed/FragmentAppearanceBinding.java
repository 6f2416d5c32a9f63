/*
 * Holds views of the appearance screen that were already found: seven rows, five value texts, a
 * switch and a title bar. The constructor stores them exactly as passed, with no lookup or checks,
 * and getRoot returns the root layout.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import one.mixin.android.widget.TitleView;

/** Binding of the appearance settings screen (fragment_appearance) under a LinearLayout root; built by AppearanceBinder. */
public final class FragmentAppearanceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RelativeLayout row1;
    public final RelativeLayout row2;
    public final TextView value1;
    public final RelativeLayout row3;
    public final SwitchCompat switchView;
    public final TextView value2;
    public final RelativeLayout row4;
    public final TextView value3;
    public final RelativeLayout row5;
    public final TextView value4;
    public final TextView value5;
    public final RelativeLayout row6;
    public final RelativeLayout row7;
    public final TitleView titleView;

    /**
     * Arguments must follow the field order; neighbouring parameters share a type (row1 and row2,
     * value4 and value5), so a swapped pair still compiles and binds the wrong view.
     */
    public FragmentAppearanceBinding(LinearLayout rootView, RelativeLayout row1, RelativeLayout row2, TextView value1, RelativeLayout row3,
            SwitchCompat switchView, TextView value2, RelativeLayout row4, TextView value3, RelativeLayout row5,
            TextView value4, TextView value5, RelativeLayout row6, RelativeLayout row7, TitleView titleView) {
        this.rootView = rootView;
        this.row1 = row1;
        this.row2 = row2;
        this.value1 = value1;
        this.row3 = row3;
        this.switchView = switchView;
        this.value2 = value2;
        this.row4 = row4;
        this.value3 = value3;
        this.row5 = row5;
        this.value4 = value4;
        this.value5 = value5;
        this.row6 = row6;
        this.row7 = row7;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
