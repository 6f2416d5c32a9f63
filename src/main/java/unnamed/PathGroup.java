/*
 * A composite drawable that draws its children in list order. Each child gets this group's stored
 * matrix instead of the incoming one, along with the same shadow renderer, int and canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class PathGroup extends TransformedDrawable {
    public final ArrayList children;
    public final Matrix matrix;

    public PathGroup(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override // unnamed.TransformedDrawable
    public final void drawWith(Matrix matrix, com.google.android.material.shadow.ShadowRenderer timeStretchProcessor, int i, Canvas canvas) {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((TransformedDrawable) it.next()).drawWith(this.matrix, timeStretchProcessor, i, canvas);
        }
    }
}
