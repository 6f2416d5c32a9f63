/*
 * A bare LinearLayout whose single constructor is the one layout inflation calls, so XML can
 * declare it.
 */
package one.mixin.android.ui.wallet.transfer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TransferBottom extends LinearLayout {
    public TransferBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
