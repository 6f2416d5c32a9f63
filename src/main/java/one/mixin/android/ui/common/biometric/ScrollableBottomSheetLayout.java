/*
 * A LinearLayout with only the (Context, AttributeSet) constructor that XML inflation calls, and
 * no behavior of its own.
 */
package one.mixin.android.ui.common.biometric;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScrollableBottomSheetLayout extends LinearLayout {
    public ScrollableBottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
