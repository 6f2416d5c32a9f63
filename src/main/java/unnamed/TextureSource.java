/*
 * Render source defaults: a dialog listing this source, a fixed filter mode and a Size2 factory;
 * only getMatrix must be implemented.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;

import java.util.AbstractCollection;

public interface TextureSource extends RenderSource {
    @Override
    default DialogModel buildDialog(boolean z, Context context) {
        ImmutableItemList items = ListUtils.listOf(this);
        AbstractCollection emptyItems = ImmutableItemList.EMPTY;
        ImmutableItemList defaultItems = GainmapState.DEFAULT_ITEMS;
        // The second label resource depends on whether emptyItems has any entries.
        DialogLabel label = GainmapState.createLabel(context, 2131951652, emptyItems.isEmpty() ? 2131951627 : 2131951633);
        return new GainmapState(label, ListUtils.copyOf(items), ListUtils.copyOf(emptyItems), z);
    }

    /**
     * Returns one fixed value for every source unless overridden.
     */
    default int getFilterMode() {
        return 9729;
    }

    Matrix getMatrix();

    default Size2 newSize(int i, int i2) {
        return new Size2(i, i2);
    }
}
