/*
 * Adds no behaviour to FrameLayout; its one constructor is the one that layout inflation calls.
 */
package one.mixin.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InscriptionView extends FrameLayout {
    public InscriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
