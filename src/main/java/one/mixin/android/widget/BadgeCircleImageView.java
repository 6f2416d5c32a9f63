/*
 * Builds both circles in code: bg fills the frame, and badge is hidden until a caller shows it and
 * is pinned to the bottom end; callers reach both through getBg and getBadge.
 */
package one.mixin.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** A round picture (bg) with a small round badge (badge) at its bottom end, e.g. a chain icon. */
public class BadgeCircleImageView extends FrameLayout {
    private final CircleImageView bg;
    private final CircleImageView badge;

    public BadgeCircleImageView(Context context) {
        this(context, null);
    }

    public BadgeCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bg = new CircleImageView(context);
        addView(bg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badge = new CircleImageView(context);
        badge.setVisibility(View.GONE);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public CircleImageView getBg() {
        return bg;
    }

    public CircleImageView getBadge() {
        return badge;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The badge takes a third of the picture's size.
        LayoutParams params = (LayoutParams) badge.getLayoutParams();
        // Using the shorter side keeps the badge square in a frame that is not square; e.g. a
        // 90x120 view gets a 30x30 badge.
        params.width = Math.min(w, h) / 3;
        params.height = params.width;
        // The change is posted so the new size is applied after the current layout pass rather
        // than from inside it.
        badge.post(() -> badge.setLayoutParams(params));
    }
}
