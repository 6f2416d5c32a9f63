package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;

/**
 * A view that keeps the outline it should cast, and an offset to move it by; BackgroundOutlineProvider
 * copies that outline.
 */
public class OutlineView extends View {
    public Outline outline;
    public float offsetX;
    public float offsetY;

    public OutlineView(Context context) {
        super(context);
    }
}
