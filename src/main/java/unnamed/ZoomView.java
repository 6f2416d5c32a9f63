package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A zoomable page view (a large image's), which the media pager's dismiss drag leaves alone while it is
 * zoomed in or can still scroll. No page of this build is one: the tree's large-image view is absent.
 */
public abstract class ZoomView extends View {
    public ZoomView(Context context) {
        super(context);
    }

    public abstract float getScale();

    public abstract float getMinScale();
}
