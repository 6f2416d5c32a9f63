/*
 * Drawable item with a fixed reported size that renders its content onto the canvas it is given,
 * through a CanvasRenderer. The stored width and height are only returned by the getters. Drawing
 * is sized by the target's bounds or, when it has none, by the canvas.
 */
package unnamed;

import android.graphics.Canvas;

import kotlin.jvm.internal.Intrinsics;

public final class SizedDrawable implements DrawableItem {

    public final DrawableContent drawable;
    public final MultiDispatcher target;
    public final int width;
    public final int height;

    public SizedDrawable(DrawableContent drawable, MultiDispatcher target, int width, int height) {
        this.width = width;
        this.height = height;
        this.drawable = drawable;
        this.target = target;
    }

    @Override
    public long getId() {
        // Every instance returns the same id.
        return 2048L;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        DrawableContent node = drawable;
        Intrinsics.checkNotNullParameter(node, "drawable");

        MultiDispatcher multiDispatcher = target;
        if (multiDispatcher == null) {
            // With no target, a new dispatcher is built on each draw, so bounds set below are not
            // kept between draws.
            multiDispatcher = new MultiDispatcher((byte) 17);
        }

        // Default to the full canvas when no bounds were given
        if ((Bounds) multiDispatcher.secondary == null) {
            float width = canvas.getWidth();
            float height = canvas.getHeight();
            // This writes into the shared target. After a first draw on, for example, a 1080 by
            // 1920 canvas, its bounds stay (0, 0, 1080, 1920) even if later canvases differ.
            multiDispatcher.secondary = new Bounds(0.0f, 0.0f, width, height);
        }

        CanvasRenderer renderer = new CanvasRenderer((byte) 0, canvas);
        renderer.present(node, multiDispatcher);
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
