/*
 * Android TypeEvaluator that animates between two Matrix values by interpolating each of their
 * nine entries. Each call also copies the fraction into the progress field of the shared
 * AnimationState2. The result Matrix and both arrays are reused, so each evaluate call overwrites
 * the Matrix returned by the previous one.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final AnimationState2 animator;
    public final float[] fromValues;
    public final float[] toValues;
    public final Matrix result;

    public MatrixEvaluator(AnimationState2 animationState2) {
        this.animator = animationState2;
        this.fromValues = new float[9];
        this.toValues = new float[9];
        this.result = new Matrix();
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Matrix matrix = (Matrix) obj;
        Matrix matrix2 = (Matrix) obj2;
        this.animator.progress = f;
        float[] fArr = this.fromValues;
        matrix.getValues(fArr);
        float[] fArr2 = this.toValues;
        matrix2.getValues(fArr2);
        for (int i = 0; i < 9; i++) {
            float f2 = fArr2[i];
            float f3 = fArr[i];
            // Each entry is computed from the end value, the start value and the fraction, then
            // written back into toValues, which then fills the result matrix.
            fArr2[i] = InterpolationMath.lerp(f2, f3, f, f3);
        }
        Matrix matrix3 = this.result;
        matrix3.setValues(fArr2);
        return matrix3;
    }
}
