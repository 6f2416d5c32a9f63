package one.mixin.android.ui.oldwallet.biometric;

import android.content.Context;
import android.util.AttributeSet;

/** The old wallet's copy of the sheet layout: the same widget as ui.common.biometric's. */
public class ScrollableBottomSheetLayout extends one.mixin.android.ui.common.biometric.ScrollableBottomSheetLayout {
    public ScrollableBottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
