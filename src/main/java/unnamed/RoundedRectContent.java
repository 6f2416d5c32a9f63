/*
 * Produces an Android Path for an animated rounded rectangle from keyframe animations for centre
 * position, size and roundness, which are registered with the layer and report their changes back
 * here. A change clears pathDirty and invalidates the drawable. getPath then rebuilds the outline
 * once and reuses it until the next change, so pathDirty being true means the cached path is
 * current. setContents must run before drawing to pick up trim paths and any fallback corner
 * radius from sibling contents.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectContent implements ValueChangeListener, Content, PathProvider {
    /**
     * Fallback radius taken from a RadiusContent sibling; it is used only when roundness evaluates
     * to 0.
     */
    public BaseKeyframeAnimation cornerRadius = null;
    public final StateDrawable drawable;
    public final boolean hidden;
    /**
     * True while path matches the current animation values; getPath sets it and onValueChanged
     * clears it.
     */
    public boolean pathDirty;
    public final BaseKeyframeAnimation position;
    public final BaseKeyframeAnimation size;
    public final KeyframeValueInterpolator roundness;
    public final Path path = new Path();
    public final RectF rect = new RectF();
    /**
     * Collects the type 1 trim paths found in setContents and is applied to each rebuilt path.
     */
    public final PathMerger pathMerger = new PathMerger((byte) 1);

    public RoundedRectContent(StateDrawable drawable, BaseLayer layer, RoundedRectData roundedRect) {
        this.hidden = roundedRect.hidden;
        this.drawable = drawable;
        this.position = roundedRect.position.createAnimation();
        this.size = ((SizeValue) roundedRect.size).createAnimation();
        this.roundness = roundedRect.roundness.createAnimation();
        // Registering with the layer lets it advance these animations, and the listeners below
        // send their updates to onValueChanged.
        layer.addAnimation(this.position);
        layer.addAnimation(this.size);
        layer.addAnimation(this.roundness);
        this.position.addUpdateListener(this);
        this.size.addUpdateListener(this);
        this.roundness.addUpdateListener(this);
    }

    @Override // unnamed.Content
    public final void setContents(List contentsBefore, List contentsAfter) {
        ArrayList arrayList;
        int i = 0;
        while (true) {
            arrayList = (ArrayList) contentsBefore;
            if (i >= arrayList.size()) {
                return;
            }
            Content content = (Content) arrayList.get(i);
            // Only trim paths of type 1 are merged and listened to, so their changes also clear
            // the cache. A later RadiusContent replaces the radius taken from an earlier one.
            if ((content instanceof TrimPath) && ((TrimPath) content).type == 1) {
                TrimPath trimPath = (TrimPath) content;
                this.pathMerger.trimPaths.add(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof RadiusContent) {
                this.cornerRadius = ((RadiusContent) content).roundedCorners;
            }
            i++;
        }
    }

    @Override // unnamed.ValueChangeListener
    public final void onValueChanged() {
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override // unnamed.PathProvider
    public final Path getPath() {
        if (this.pathDirty) {
            return this.path;
        }
        // A hidden shape yields an empty path but is still marked current, so repeated calls skip
        // the reset.
        this.path.reset();
        if (this.hidden) {
            this.pathDirty = true;
            return this.path;
        }
        PointF size = (PointF) this.size.getValue();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        KeyframeValueInterpolator keyframeValueInterpolator = this.roundness;
        // The radius is clamped to half the shorter side. Example: size 100x40 gives halves 50 and
        // 20, so roundness 30 becomes 20. With roundness 0 and a fallback radius of 8, min(8, 20)
        // gives 8.
        float radius = keyframeValueInterpolator == null ? 0.0f : keyframeValueInterpolator.computeCurrentValue();
        if (radius == 0.0f) {
            BaseKeyframeAnimation baseKeyframeAnimation = this.cornerRadius;
            if (baseKeyframeAnimation != null) {
                radius = Math.min(((Float) baseKeyframeAnimation.getValue()).floatValue(), Math.min(halfWidth, halfHeight));
            }
        }
        float roundedCornerRadius = Math.min(halfWidth, halfHeight);
        if (radius > roundedCornerRadius) {
            radius = roundedCornerRadius;
        }
        PointF centerPoint = (PointF) this.position.getValue();
        // The outline starts on the right edge just below the top-right corner and runs clockwise
        // in screen coordinates: down the right edge, bottom-right arc, along the bottom,
        // bottom-left arc, up the left edge, top-left arc, along the top, top-right arc.
        this.path.moveTo(centerPoint.x + halfWidth, (centerPoint.y - halfHeight) + radius);
        this.path.lineTo(centerPoint.x + halfWidth, (centerPoint.y + halfHeight) - radius);
        // Each arc uses a square of side 2r set into its corner, and a radius of 0 skips the arcs
        // so the lines meet at square corners. Example: centre (0,0), halves 50 and 20 and radius
        // 10 give the square (30,0)-(50,20), swept from 0 to 90 degrees.
        if (radius > 0.0f) {
            RectF rectF = this.rect;
            float x = centerPoint.x + halfWidth;
            float f = radius * 2.0f;
            float y = centerPoint.y + halfHeight;
            rectF.set(x - f, y - f, x, y);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((centerPoint.x - halfWidth) + radius, centerPoint.y + halfHeight);
        if (radius > 0.0f) {
            RectF rectF2 = this.rect;
            float x2 = centerPoint.x - halfWidth;
            float y2 = centerPoint.y + halfHeight;
            float f2 = radius * 2.0f;
            rectF2.set(x2, y2 - f2, x2 + f2, y2);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(centerPoint.x - halfWidth, (centerPoint.y - halfHeight) + radius);
        if (radius > 0.0f) {
            RectF rectF3 = this.rect;
            float x3 = centerPoint.x - halfWidth;
            float y3 = centerPoint.y - halfHeight;
            float f3 = radius * 2.0f;
            rectF3.set(x3, y3, x3 + f3, y3 + f3);
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((centerPoint.x + halfWidth) - radius, centerPoint.y - halfHeight);
        if (radius > 0.0f) {
            RectF rectF4 = this.rect;
            float x4 = centerPoint.x + halfWidth;
            float f4 = radius * 2.0f;
            float y4 = centerPoint.y - halfHeight;
            rectF4.set(x4 - f4, y4, x4, y4 + f4);
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        // The finished outline goes through pathMerger, which holds the trim paths gathered in
        // setContents, before it is marked as cached.
        this.pathMerger.merge(this.path);
        this.pathDirty = true;
        return this.path;
    }
}
