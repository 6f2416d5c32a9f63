/*
 * Draws a layer that holds its content in a ty3 container built from the same layer model under
 * the name "__container". Bounds and drawing go to that container; drawing passes through a cp5
 * matte when the constructor could build one. The text document comes from this layer, or else
 * from the composition.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public final class LottieLayerGroup extends mk1 {
    public final ty3 containerLayer;
    public final StateListener3 composition;
    public cp5 matteLayer;

    public LottieLayerGroup(StateDrawable lottieDrawable, gx9 layerModel, StateListener3 composition, dra lottieDrawable2) {
        super(lottieDrawable, layerModel);
        this.composition = composition;
        // The container takes this group as its parent and lottieDrawable2 as its extra argument.
        ty3 compositionLayer = new ty3(lottieDrawable, this, new ehh(layerModel.a, "__container", false), lottieDrawable2);
        this.containerLayer = compositionLayer;
        List emptyList = Collections.EMPTY_LIST;
        compositionLayer.b(emptyList, emptyList);
        // The cp5 is built only when p.x is non-null; otherwise matteLayer stays null and
        // drawLayer uses the parent's matte.
        if (p.x != null) {
            this.matteLayer = new cp5(this, this, p.x);
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The inherited bounds are computed first, then the container gets the same outBounds
        // together with this.n.
        this.containerLayer.d(outBounds, this.n, applyParents);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha, ap5 parentMatte) {
        // Uses this layer's own matte, computed for the current matrix and alpha, when one exists;
        // otherwise it passes on parentMatte unchanged.
        ap5 matte = this.matteLayer != null ? this.matteLayer.b(parentMatrix, parentAlpha) : parentMatte;
        this.containerLayer.f(canvas, parentMatrix, parentAlpha, matte);
    }

    @Override
    public final Clock3 getTextDocument() {
        Clock3 docFn = this.p.w;
        // Falls back to the composition's p.w only when this layer's own value is null.
        return docFn != null ? docFn : this.composition.p.w;
    }
}
