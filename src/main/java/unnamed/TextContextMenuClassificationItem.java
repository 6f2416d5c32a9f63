/*
 * A context-menu entry holding a platform TextClassification together with an index and an icon
 * drawable, with the key passed to TextContextMenuItem.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

public final class TextContextMenuClassificationItem extends TextContextMenuItem {
    public final Drawable icon;
    public final int index;
    public final TextClassification textClassification;

    public TextContextMenuClassificationItem(Object key, TextClassification textClassification, int index, Drawable icon) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
        this.icon = icon;
    }

    @Override
    public final String toString() {
        // The label printed is TextContextMenuTextClassificationItem, which differs from the class
        // name.
        return "TextContextMenuTextClassificationItem(key=" + this.key + ", textClassification=" + this.textClassification + ", index=" + this.index + ", icon=" + this.icon + ")";
    }
}
