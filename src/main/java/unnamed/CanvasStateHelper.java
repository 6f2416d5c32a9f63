/*
 * Holds the drawing state for one canvas: an alpha multiplier, a visibility flag, layers and a
 * matrix stack paired with the canvas. save2 and restore2 mirror Canvas.save and restore while
 * copying the current matrix into or out of a fixed slot array. Calls must therefore be balanced
 * and nested at most 16 deep.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Collections;
import java.util.List;

public final class CanvasStateHelper {
	public final Context context;
	public final Canvas canvas;
	public final MatrixTransformer drawer;
	public final CanvasDelegate delegate;
	public float alpha;
	public boolean visible;
	public final CanvasMatrixState matrixStack;
	public List layers;
	public boolean dirty;
	public Paint paint;

	public CanvasStateHelper(Context context, Canvas canvas, final MatrixTransformer drawer,
					  CanvasDelegate delegate) {
		this.alpha = 1;
		this.visible = true;
		this.layers = Collections.emptyList();

		this.context = context;
		this.canvas = canvas;
		matrixStack = new CanvasMatrixState(canvas);
		this.drawer = drawer;
		this.delegate = delegate;
	}

	/**
	 * Scales a 0–255 alpha by the alpha field and clamps it; e.g. alpha 0.5 with alpha0 200 gives
	 * 100, and alpha 1.5 with 200 gives 300, clamped to 255.
	 */
	public final int scaleAlpha(final int alpha0) {
		return Math.max(0,
				Math.min(255, (int) (alpha * alpha0)));
	}

	/**
	 * Pops the stack by decrementing depth first and then copying that slot back into the current
	 * matrix, so it needs a matching earlier save2.
	 */
	public final void restore2() {
		CanvasMatrixState matrixStack = this.matrixStack;
		((Canvas) matrixStack.canvas).restore();
		((Matrix) matrixStack.current).set(((Matrix[]) matrixStack.stack)[--matrixStack.depth]);
	}

	public final void save2() {
		CanvasMatrixState matrixStack = this.matrixStack;
		((Canvas) matrixStack.canvas).save();
		int depth = matrixStack.depth;
		// A depth of 16 is the capacity of the slot array; at that depth the overflow is reported
		// instead of a slot being pushed.
		if (depth != 16) {
			Matrix[] stack = (Matrix[]) matrixStack.stack;
			matrixStack.depth = depth + 1;
			stack[depth].set((Matrix) matrixStack.current);
			return;
		}
		CanvasErrors.fail("Not enough space on stack");
	}
}
