/*
 * Drag handler for the resize handles of an image-editor element. Each move rebuilds the element's
 * extra matrix from the gesture's start and current pointer positions. The handle's opposite
 * point, mapped through transform, is the pivot. Rotation handles scale uniformly by the ratio of
 * distances from the pivot and rotate by the angle swept around it. Other handles scale per axis:
 * edge-midpoint handles change only one axis, and corner handles keep the aspect ratio when
 * element flag 1 is set. removePoint and newPoint return null instead of another session.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import one.mixin.android.widget.imageeditor.model.ThumbRenderer$ControlPoint;

public final class ThumbScaleHandler extends EditSession {
    public final ThumbRenderer$ControlPoint controlPoint;
    public final Matrix transform;
    /**
     * Scratch objects reused on every move, so dragging allocates nothing per event.
     */
    public final PointF tempPoint = new PointF();
    public final float[] localPoint;
    public final float[] mappedPoint;

    public ThumbScaleHandler(SceneNode layer, ThumbRenderer$ControlPoint controlPoint, Matrix matrix, Matrix matrix2) {
        super(layer, matrix);
        this.localPoint = new float[2];
        this.mappedPoint = new float[2];
        this.controlPoint = controlPoint;
        // Maps handle coordinates into the coordinate space of the pointer points; it is used to
        // place the pivot.
        this.transform = matrix2;
    }

    @Override
    public final EditSession removePoint(Matrix matrix, int i) {
        return null;
    }

    @Override
    public final void movePoint(int pointerCount, PointF pointFs) {
        // Records the current pointer positions in endPoints before the deltas below read them.
        setEndPoint(pointerCount, pointFs);
        Matrix extraMatrix = this.element.extraMatrix;
        // Reset so each move rebuilds the matrix from the gesture start rather than adding to the
        // last move's result.
        extraMatrix.reset();
        ThumbRenderer$ControlPoint controlPoint = this.controlPoint;
        float[] localScaleCenterArr = this.localPoint;
        localScaleCenterArr[0] = controlPoint.opposite().getX();
        localScaleCenterArr[1] = controlPoint.opposite().getY();
        Matrix sourceToTarget = this.transform;
        float[] fBuffs = this.mappedPoint;
        sourceToTarget.mapPoints(fBuffs, localScaleCenterArr);
        PointF scaleCenter = this.tempPoint;
        scaleCenter.set(fBuffs[0], fBuffs[1]);

        PointF lastPress = this.endPoints[0];
        PointF downPt = this.startPoints[0];
        // Pointer travel since the press, added to the handle's own position to get the target.
        float pressFromDelta = lastPress.x - downPt.x;
        float dy = lastPress.y - downPt.y;

        float targetDeltaX = controlPoint.getX() + pressFromDelta;
        float targetDeltaY = controlPoint.getY() + dy;

        float sx;
        float sy;
        if (controlPoint == ThumbRenderer$ControlPoint.SCALE_ROT_LEFT || controlPoint == ThumbRenderer$ControlPoint.SCALE_ROT_RIGHT) {
            float pressFromLastX = downPt.x - scaleCenter.x;
            float pressFromLastY = downPt.y - scaleCenter.y;
            // Squared distances are enough here, because the square root of their ratio gives the
            // distance ratio.
            float lastDistance = pressFromLastX * pressFromLastX + pressFromLastY * pressFromLastY;

            float deltaX = lastPress.x - scaleCenter.x;
            float deltaY = lastPress.y - scaleCenter.y;
            float currentDistance = deltaX * deltaX + deltaY * deltaY;
            // Pressing 100 px from the pivot and dragging to 150 px gives sqrt(22500 / 10000) =
            // 1.5. A press exactly on the pivot makes lastDistance 0, and scale comes out infinite
            // or NaN.
            float scale = (float) Math.sqrt(currentDistance / lastDistance);

            // Moving the pivot to the origin before scaling and rotating, then back afterwards,
            // keeps the pivot fixed on screen.
            extraMatrix.postTranslate(-scaleCenter.x, -scaleCenter.y);
            extraMatrix.postScale(scale, scale);

            PointF lastPressPoint = this.endPoints[0];
            double lastPressAngle = Math.atan2(lastPressPoint.y - scaleCenter.y, lastPressPoint.x - scaleCenter.x);

            PointF downPoint = this.startPoints[0];
            double downAngle = Math.atan2(downPoint.y - scaleCenter.y, downPoint.x - scaleCenter.x);

            // atan2 gives radians, so the difference is converted to degrees. A pointer moved from
            // directly right of the pivot to directly below it gives +90.
            float rotationAngle = (float) Math.toDegrees(lastPressAngle - downAngle);
            extraMatrix.postRotate(rotationAngle);
            extraMatrix.postTranslate(scaleCenter.x, scaleCenter.y);
        } else {
            Flags visibilityFlags = this.element.flags;
            // Flag bit 1 requests aspect-ratio locking; it only applies to corner handles.
            boolean uniformScale = visibilityFlags.isSet(1);
            boolean uniformScale2;
            if (uniformScale) {
                if (controlPoint != ThumbRenderer$ControlPoint.CENTER_LEFT && controlPoint != ThumbRenderer$ControlPoint.CENTER_RIGHT && controlPoint != ThumbRenderer$ControlPoint.TOP_CENTER && controlPoint != ThumbRenderer$ControlPoint.BOTTOM_CENTER) {
                    uniformScale2 = true;
                } else {
                    uniformScale2 = false;
                }
            } else {
                uniformScale2 = false;
            }

            if (uniformScale2) {
                // For corner handles, both values are always replaced below, so 2 never reaches
                // the matrix. For edge handles, the axis that is not computed stays at 1.
                sx = 2f;
                sy = 2f;
            } else {
                sx = 1.0f;
                sy = 1.0f;
            }

            if (controlPoint != ThumbRenderer$ControlPoint.TOP_CENTER && controlPoint != ThumbRenderer$ControlPoint.BOTTOM_CENTER) {
                float diff = controlPoint.getX() - scaleCenter.x;
                // With pivot x 0, handle x 100 and a drag of +50, sx = 150 / 100 = 1.5. A handle
                // level with the pivot on this axis makes diff 0.
                sx = (targetDeltaX - scaleCenter.x) / diff;
            }
            if (controlPoint != ThumbRenderer$ControlPoint.CENTER_LEFT && controlPoint != ThumbRenderer$ControlPoint.CENTER_RIGHT) {
                float diff_y = controlPoint.getY() - scaleCenter.y;
                sy = (targetDeltaY - scaleCenter.y) / diff_y;
            }


            // The scaling pivots on the opposite handle's own coordinates, not on the mapped
            // scaleCenter used in the ratios above.
            ThumbRenderer$ControlPoint scaleCenterOffset = controlPoint.opposite();
            float scaleCenterX = scaleCenterOffset.getX();
            float scaleCenterY = scaleCenterOffset.getY();

            extraMatrix.postTranslate(-scaleCenterX, -scaleCenterY);

            if (uniformScale2) {
                // The smaller factor is applied to both axes; for example, sx 1.5 and sy 1.2 give
                // 1.2 on both.
                float minScale = Math.min(sx, sy);
                extraMatrix.postScale(minScale, minScale);
            } else {
                extraMatrix.postScale(sx, sy);
            }

            extraMatrix.postTranslate(scaleCenterX, scaleCenterY);
        }
    }

    @Override
    public final EditSession newPoint(Matrix matrix, PointF pointFs, int i) {
        return null;
    }
}
