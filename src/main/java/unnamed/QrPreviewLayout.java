/*
 * A ViewGroup that holds one PreviewChildView, measures itself as zero size, never lays its child
 * out and ignores layout requests.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class QrPreviewLayout extends ViewGroup {
    public final byte kind;
    public final ArrayList children;
    public final ArrayList childViews;
    public final DocumentFileHelper layoutHelper;
    public int version;

    public QrPreviewLayout(final Context context) {
        super(context);
        this.kind = 5;
        this.children = new ArrayList();
        this.childViews = new ArrayList();
        this.layoutHelper = new DocumentFileHelper((byte) 15);
        // Child clipping is turned off, so the child can draw outside this group's zero-size
        // bounds.
        this.setClipChildren(false);
        final PreviewChildView e = new PreviewChildView(context);
        this.addView(e);
        // The same child is added both to the view hierarchy and to both lists.
        this.children.add(e);
        this.childViews.add(e);
        this.version = 1;
        // Tags the view with Boolean.TRUE under a resource id.
        this.setTag(2131362822, Boolean.TRUE);
    }

    @Override
    public final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
    }

    @Override
    public final void onMeasure(final int n, final int n2) {
        // Always reports 0 by 0, whatever measure specs the parent passes.
        this.setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
