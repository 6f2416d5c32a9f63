/*
 * An immutable set of text transform values plus child lists. A bitmask chooses defaults for
 * arguments the caller left out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextLayoutParams {
    public final String text;
    public final float originX;
    public final float originY;
    public final float pivotX;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float opacity;
    public final List children;
    public final ArrayList items;

    // Each set bit in mask replaces the matching argument with its default value.
    public TextLayoutParams(String text, float originX, float originY, float pivotX, float scaleX, float scaleY, float rotation, float opacity, List children, int mask) {
        // Bit 0x100 replaces children with EmptyList2.INSTANCE; items is always a new empty list.
        List emptyChildren = (mask & 0x100) != 0 ? EmptyList2.INSTANCE : children;
        ArrayList childItems = new ArrayList();

        String resolvedText = (mask & 1) != 0 ? "" : text;
        float resolvedOriginX = (mask & 2) != 0 ? 0.0f : originX;
        float resolvedOriginY = (mask & 4) != 0 ? 0.0f : originY;
        float resolvedPivotX = (mask & 8) != 0 ? 0.0f : pivotX;
        // Scale defaults to 1, while position, pivot, rotation and opacity default to 0. With mask
        // 0x31, text becomes "" and both scales become 1, while the other arguments are kept.
        float resolvedScaleX = (mask & 0x10) != 0 ? 1.0f : scaleX;
        float resolvedScaleY = (mask & 0x20) != 0 ? 1.0f : scaleY;
        float resolvedRotation = (mask & 0x40) != 0 ? 0.0f : rotation;
        float resolvedOpacity = (mask & 0x80) != 0 ? 0.0f : opacity;

        this.text = resolvedText;
        this.originX = resolvedOriginX;
        this.originY = resolvedOriginY;
        this.pivotX = resolvedPivotX;
        this.scaleX = resolvedScaleX;
        this.scaleY = resolvedScaleY;
        this.rotation = resolvedRotation;
        this.opacity = resolvedOpacity;
        this.children = emptyChildren;
        this.items = childItems;
    }
}
