/*
 * A LinearLayout that adds no behavior of its own and has only the inflation constructor.
 */
package one.mixin.android.ui.common.biometric;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AssetBalanceLayout extends LinearLayout {
    /**
     * There is no one-argument constructor, so code that creates it must pass an AttributeSet,
     * which may be null.
     */
    public AssetBalanceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
