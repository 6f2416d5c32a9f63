package one.mixin.android.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/** The title bar of bottom sheets: a TitleView whose top corners are rounded, with the sheet's close image on the right. */
public class RoundTitleView extends TitleView {
    public RoundTitleView(Context context) {
        this(context, null);
    }

    public RoundTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), (int) (view.getHeight() + radius), radius);
            }
        });
        setClipToOutline(true);
        getRightIv().setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        getRightIv().setContentDescription("close");
        getRightIv().setVisibility(View.VISIBLE);
    }
}
