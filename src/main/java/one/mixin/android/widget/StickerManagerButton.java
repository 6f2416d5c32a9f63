package one.mixin.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The sticker sheet's add/manage button (its art is absent: a plain frame). */
public class StickerManagerButton extends FrameLayout {
    public StickerManagerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
