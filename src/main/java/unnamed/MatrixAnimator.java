package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Animates changes in a [Matrix] of values, which is done by computing
 * the difference between a start matrix and an end matrix.
 */
public final class MatrixAnimator {

    /**
     * Returns NO_OP without animating when endAction is null, when startMatrix cannot be inverted,
     * or when startMatrix already equals endMatrix. Otherwise delta is the inverse of startMatrix
     * followed by endMatrix, and the returned animator is already running.
     */
    public static MatrixAnimator create(@NonNull Matrix endMatrix,
                                 @NonNull Matrix startMatrix,
                                 @Nullable Runnable endAction) {
        if (endAction != null) {
            final Matrix delta = new Matrix();
            if (startMatrix.invert(delta)) {
                delta.preConcat(endMatrix);
                if (!delta.isIdentity()) {
                    // Ensures animation is run only when required
                    final MatrixAnimator matrixAnimator = new MatrixAnimator(delta, endAction);
                    matrixAnimator.startAnimation(DECELERATE);
                    return matrixAnimator;
                }
            }
        }
        return NO_OP;
    }

    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();
    public static final ShakeInterpolator SHAKE = new ShakeInterpolator(new CycleInterpolator(0.5f));
    public static final MatrixAnimator NO_OP = new MatrixAnimator();
    /**
     * Identity matrix values
     */
    public static final float[] TMP_VALUES = new float[9];

    static {
        // Fills TMP_VALUES with identity values. computeMatrix blends toward them, so nothing else
        // may write this array.
        new Matrix().getValues(TMP_VALUES);
    }

    public final boolean enabled;
    public final Runnable endAction;
    public ValueAnimator animator;
    public float progress;
    /**
     * Current matrix values calculated and stored each time [computeMatrix] is invoked.
     */
    public final float[] currentValues = new float[9];
    /**
     * Delta matrix values stored once instance has been created.
     */
    public final float[] startValues = new float[9];
    /**
     * Stores current matrix values calculated and set if [enabled] evaluates to true.
     */
    public final Matrix resultMatrix = new Matrix();

    public MatrixAnimator(Matrix matrix, @NonNull Runnable endAction) {
        this.endAction = endAction;
        this.enabled = true;
        matrix.getValues(startValues);
    }

    /**
     * Constructor representing no-op behavior.
     */
    public MatrixAnimator() {
        this.enabled = false;
        this.endAction = null;
    }

    @NonNull
    public final Matrix computeMatrix() {
        // A disabled instance always yields identity.
        if (!enabled) {
            resultMatrix.reset();

            return resultMatrix;
        }

        final float reverseProgress = 1f - progress;

        // Each of the nine entries is blended linearly: progress 1 gives the delta and 0 gives
        // identity. With progress 0.25 and a delta scale of 2, the entry is 1 × 0.75 + 2 × 0.25 =
        // 1.25.
        for (int i = 0; i < 9; i++) {
            final float startValue = startValues[i] * progress;
            final float identityValue = TMP_VALUES[i] * reverseProgress;

            currentValues[i] = identityValue + startValue;
        }
        resultMatrix.setValues(currentValues);

        // The same resultMatrix instance is returned on every call, so callers copy it if they
        // keep it.
        return resultMatrix;
    }

    /**
     * Does nothing on the no-op instance. Each call creates a new ValueAnimator and replaces the
     * animator field.
     */
    public final void startAnimation(@NonNull Interpolator interpolator) {
        if (!enabled) {
            return;
        }

        // Obtains an instance of a [ValueAnimator] and starts it running.
        animator = ValueAnimator.ofFloat(1F, 0F);
        final ValueAnimator resultAnimator = animator;

        // The animated value runs from 1 down to 0 over 250 ms.
        resultAnimator.setDuration(250L);
        resultAnimator.setInterpolator(interpolator);
        resultAnimator.addUpdateListener(new AnimatorUpdateDispatcher((byte) 1, this));
        resultAnimator.start();
    }
}
