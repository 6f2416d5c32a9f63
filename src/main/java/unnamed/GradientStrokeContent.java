/*
 * Draws an animated gradient stroke: the base class handles the stroke setup, and this subclass
 * supplies a linear or radial shader. The shader is built from an animated start point, end point
 * and colour stops. The constructor subscribes to three keyframe animations and registers them on
 * the layer. draw then turns their progress into a cache key, reuses any shader already built for
 * that key, and puts the shader on the paint right before the base draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeContent extends StrokeContentBase {
    public final boolean hidden;
    public final int getGradientType;
    /**
     * Cache of radial shaders keyed by computeCacheKey, kept separate from the linear cache.
     */
    public final LongArrayMap getRadius;
    /**
     * Scratch rectangle that getBounds refills on each draw.
     */
    public final RectF getShader;
    /**
     * Cache of linear shaders keyed by computeCacheKey.
     */
    public final LongArrayMap getSize;
    public final KeyframeAnimation isInEditMode;
    public final int setupContentScope3;
    public final KeyframeAnimation setupContentScope4;
    public final KeyframeAnimation setupContentScope6;

    public GradientStrokeContent(StateDrawable drawable, BaseLayer baseLayer, GradientStrokeShape shape) {
        // Cap ordinal 0 maps to BUTT, 1 to ROUND and any other value to SQUARE. Join ordinals 0, 1
        // and 2 map to MITER, ROUND and BEVEL, and any other value yields null.
        super(drawable, baseLayer,
                OrdinalUtil.ordinalOf(shape.capType) != 0 ? OrdinalUtil.ordinalOf(shape.capType) != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT,
                OrdinalUtil.ordinalOf(shape.joinType) != 0 ? OrdinalUtil.ordinalOf(shape.joinType) != 1 ? OrdinalUtil.ordinalOf(shape.joinType) != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER,
                shape.miterLimit, shape.opacity, shape.width, shape.lineDashPattern, shape.dashOffset);
        this.getSize = new LongArrayMap(null);
        this.getRadius = new LongArrayMap(null);
        this.getShader = new RectF();
        this.getGradientType = shape.gradientType;
        this.hidden = shape.hidden;
        // One cache step per 32 ms of the composition's duration
        this.setupContentScope3 = (int) (drawable.composition.getDuration() / 32.0f);
        KeyframeAnimationBase colorAnimation = shape.gradientColor.createAnimation();
        this.isInEditMode = (KeyframeAnimation) colorAnimation;
        // Each of the three animations gets the same two steps: this content is registered as its
        // update listener, and the animation is added to the layer.
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);
        KeyframeAnimationBase startAnimation = shape.startPoint.createAnimation();
        this.setupContentScope4 = (KeyframeAnimation) startAnimation;
        startAnimation.addUpdateListener(this);
        baseLayer.addAnimation(startAnimation);
        KeyframeAnimationBase endAnimation = shape.endPoint.createAnimation();
        this.setupContentScope6 = (KeyframeAnimation) endAnimation;
        endAnimation.addUpdateListener(this);
        baseLayer.addAnimation(endAnimation);
    }

    public final int computeCacheKey() {
        // Each animation's progress is rounded to one of setupContentScope3 steps, so nearby
        // frames share a key and therefore a cached shader.
        int round = Math.round(this.setupContentScope4.progress * this.setupContentScope3);
        int round2 = Math.round(this.setupContentScope6.progress * this.setupContentScope3);
        int round3 = Math.round(this.isInEditMode.progress * this.setupContentScope3);
        // The key starts at 17 and, for each non-zero step, is multiplied by 31 and that step;
        // zero steps are skipped. With 100 steps and progress 0.5, 0 and 1.0, the steps are 50, 0
        // and 100. That gives 17*31*50 = 26350, then 26350*31*100 = 81685000.
        int i = 17;
        if (round != 0) {
            i = 17 * 31 * round;
        }
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowParams shadow) {
        // A hidden stroke returns before any bounds, shader or base drawing work.
        if (this.hidden) {
            return;
        }
        getBounds(this.getShader, matrix, false);
        int gradientType = this.getGradientType;
        KeyframeAnimationBase colorAnimation = this.isInEditMode;
        KeyframeAnimationBase endAnimation = this.setupContentScope6;
        KeyframeAnimationBase startAnimation = this.setupContentScope4;
        Shader shader;
        // Gradient type 1 draws a linear shader; every other value is drawn as radial.
        if (gradientType == 1) {
            long cacheKey = computeCacheKey();
            LongArrayMap linearCache = this.getSize;
            shader = (LinearGradient) linearCache.get(cacheKey);
            if (shader == null) {
                PointF startPoint = (PointF) startAnimation.getValue();
                PointF endPoint = (PointF) endAnimation.getValue();
                GradientColor gradientColor = (GradientColor) colorAnimation.getValue();
                int[] colors = gradientColor.colors;
                float[] positions = gradientColor.positions;
                shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
                linearCache.put(cacheKey, shader);
            }
        } else {
            long cacheKey = computeCacheKey();
            LongArrayMap radialCache = this.getRadius;
            shader = (RadialGradient) radialCache.get(cacheKey);
            if (shader == null) {
                PointF startPoint = (PointF) startAnimation.getValue();
                PointF endPoint = (PointF) endAnimation.getValue();
                GradientColor gradientColor = (GradientColor) colorAnimation.getValue();
                int[] colors = gradientColor.colors;
                float[] positions = gradientColor.positions;
                float x = startPoint.x;
                float y = startPoint.y;
                // The start point is the centre, and the radius is its distance to the end point:
                // start (0,0) and end (3,4) give a radius of 5.
                float radius = (float) Math.hypot(endPoint.x - x, endPoint.y - y);
                shader = new RadialGradient(x, y, radius, colors, positions, Shader.TileMode.CLAMP);
                radialCache.put(cacheKey, shader);
            }
        }
        // The shader is set before super.draw so the base stroke drawing sees the current shader.
        this.paint.setShader(shader);
        super.draw(canvas, matrix, i, shadow);
    }
}
