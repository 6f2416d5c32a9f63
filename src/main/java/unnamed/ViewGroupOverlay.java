/*
 * Creates a hidden host view that receives window insets and inset animations for a ViewGroup, and
 * records the group's background colour when it is a ColorDrawable. The host view is added as the
 * group's first child right away. If some child's attach state differs from the group's, the group
 * and host view are instead handed to an attach-state listener on that child.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewGroupOverlay
{
    public final OverlayHostView hostView;
    public Margins endValues;
    public final ArrayList listeners = new ArrayList();
    public Margins startValues;
    public int firstTouchedColor;

    public ViewGroupOverlay(ViewGroup viewGroup)
    {
        this.firstTouchedColor = 0;
        this.startValues = Margins.ZERO;
        this.endValues = this.startValues;
        Drawable drawable = viewGroup.getBackground();
        if ((drawable instanceof ColorDrawable))
        {
            this.firstTouchedColor = ((ColorDrawable)drawable).getColor();
        }
        this.hostView = new OverlayHostView(this, viewGroup.getContext(), viewGroup);
        // 8 is View.GONE, so the host view takes no layout space, and setWillNotDraw(true) skips
        // its drawing.
        this.hostView.setVisibility(8);
        this.hostView.setWillNotDraw(true);
        CallbackAdapter callbackAdapter = new CallbackAdapter((byte)6, this);
        WeakHashMap weakHashMap = ViewCompatHelper2.VIEW_MAP;
        ViewCompatApi21.setInsetsListener(this.hostView, callbackAdapter);
        ViewCompatApi30.setInsetsAnimationCallback(this.hostView, new OverlayInsetsCallback(this));
        // Children are scanned from last to first, and the scan stops at the first child whose
        // window attachment differs from the group's.
        int i = viewGroup.getChildCount() - 1;
        View view = null;
        View localView;
        while (i >= 0) {
            localView = viewGroup.getChildAt(i);
            if (localView.isAttachedToWindow() == viewGroup.isAttachedToWindow())
            {
                i--;
            } else
            {
                view = localView;
                break;
            }
        }
        if (view != null)
        {
            view.addOnAttachStateChangeListener(new AttachStateListener2((byte)1, viewGroup, this.hostView));
        } else
        {
            viewGroup.addView(this.hostView, 0);
        }
    }
}
