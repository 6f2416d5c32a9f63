/*
 * Builds and caches an ellipse path for an animated drawing layer, driven by a size animation and
 * a position animation taken from the shape. The constructor registers both animations with the
 * layer and subscribes to their changes. Each change clears the valid flag and invalidates the
 * drawable, so the next getPath rebuilds the ellipse from the current values. setContents collects
 * the trim paths that apply here, and each rebuilt path is passed through them.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements PathContent, ValueListener, Content {

    /**
     * Cache flag, true while path matches the current animation values. onValueChanged clears it.
     */
    public boolean valid;

    public final StateDrawable drawable;

    public final EllipseShape shape;

    public final BaseAnimation offsetAnimation;

    public final SizeAnimation sizeAnimation;

    public final TrimPathCollector pathModifier;

    public final Path path;

    public EllipseContent(StateDrawable drawable, BaseLayer layer, EllipseShape shape) {
        super();
        this.path = new Path();
        this.pathModifier = new TrimPathCollector((byte) 1);
        this.drawable = drawable;
        BaseAnimation sizeValue = shape.size.createAnimation();
        this.sizeAnimation = (SizeAnimation) sizeValue;
        this.offsetAnimation = shape.position.createAnimation();
        this.shape = shape;
        layer.addAnimation(sizeValue);
        layer.addAnimation(this.offsetAnimation);
        // Listening to both animations makes any change in size or offset mark the path stale.
        sizeValue.onValueChange(this);
        this.offsetAnimation.onValueChange(this);
    }

    @Override
    public void onValueChanged() {
        this.valid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List content, List fn) {

        for (int i = 0; i < ((ArrayList) content).size(); ++i) {
            Content item = (Content) ((ArrayList) content).get(i);
            // Only trim paths of type 1 are collected, and each one is attached to this content.
            // Other content items and other trim types are ignored.
            if (item instanceof TrimPath) {
                TrimPath trimPath = (TrimPath) item;
                if (trimPath.type == 1) {
                    this.pathModifier.trimPaths.add(trimPath);
                    trimPath.attach(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (this.valid) {
            return this.path;
        } else {
            Path path = this.path;
            path.reset();
            // A hidden shape yields an empty path, which is still cached as valid until the next
            // change.
            if ((this.shape).hidden) {
                this.valid = true;
                return path;
            } else {
                PointF size = (PointF) this.sizeAnimation.getValue();
                // Example: for a size of 100 by 60, halfWidth is 50 and halfHeight is 30, so the
                // control offsets are about 27.6 and 16.6.
                float halfWidth = size.x / 2.0F;
                float halfHeight = size.y / 2.0F;
                // cubic Bezier control-point factor for approximating a quarter ellipse
                float controlX = halfWidth * 0.55228F;
                float controlY = halfHeight * 0.55228F;
                path.reset();
                // Both branches start at the top point (0, -halfHeight) and draw four quarter
                // arcs. Reversed goes through the left, bottom and right points, and the default
                // through the right, bottom and left; only the winding direction differs.
                if ((this.shape).reversed) {
                    path.moveTo(0.0F, -halfHeight);
                    path.cubicTo(0.0F - controlX, -halfHeight, -halfWidth, 0.0F - controlY, -halfWidth, 0.0F);
                    path.cubicTo(-halfWidth, controlY + 0.0F, 0.0F - controlX, halfHeight, 0.0F, halfHeight);
                    path.cubicTo(controlX + 0.0F, halfHeight, halfWidth, controlY + 0.0F, halfWidth, 0.0F);
                    path.cubicTo(halfWidth, 0.0F - controlY, controlX + 0.0F, -halfHeight, 0.0F, -halfHeight);
                } else {
                    path.moveTo(0.0F, -halfHeight);
                    path.cubicTo(controlX + 0.0F, -halfHeight, halfWidth, 0.0F - controlY, halfWidth, 0.0F);
                    path.cubicTo(halfWidth, controlY + 0.0F, controlX + 0.0F, halfHeight, 0.0F, halfHeight);
                    path.cubicTo(0.0F - controlX, halfHeight, -halfWidth, controlY + 0.0F, -halfWidth, 0.0F);
                    path.cubicTo(-halfWidth, 0.0F - controlY, 0.0F - controlX, -halfHeight, 0.0F, -halfHeight);
                }

                // The ellipse is built around the origin and then moved to the animated position.
                PointF offset = (PointF) this.offsetAnimation.getValue();
                path.offset(offset.x, offset.y);
                path.close();
                // Trimming runs last, on the moved and closed path, just before the cache is
                // marked valid.
                this.pathModifier.apply(path);
                this.valid = true;
                return path;
            }
        }
    }
}
