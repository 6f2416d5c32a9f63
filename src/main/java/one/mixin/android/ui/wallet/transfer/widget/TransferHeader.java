/*
 * A plain LinearLayout with only the context-and-attributes constructor, which is what inflating
 * it from XML requires.
 */
package one.mixin.android.ui.wallet.transfer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TransferHeader extends LinearLayout {
    public TransferHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
