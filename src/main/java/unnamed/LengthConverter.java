/*
 * Serves as a Compose Density for a TextLayoutNode. Its density and font scale come from the
 * node's layoutState. measure applies the requested font size to the node's style, lays out
 * against the given width and stores the result in lastMeasured, then puts the original style
 * back. toPx2 turns sp or em sizes into pixels, with em resolved against the style's own font
 * size.
 */
package unnamed;

public final class LengthConverter implements androidx.compose.ui.unit.Density {
    /**
     * The most recent result from measure. It is null until measure has run once.
     */
    public TextLayoutData lastMeasured;
    public final TextLayoutNode state;

    public LengthConverter(TextLayoutNode node) {
        this.state = node;
    }

    @Override
    public float toPx2(long rawSize) {
        float pxSize = 0.0f;
        if (TextUnit.isEm(rawSize)) {
            if (TextUnit.isEm(this.state.style.spanStyle.fontSize)) {
                Logger3.logWarning("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is Em\nDeclare the composable's style.fontSize with Sp units instead.");
            } else if (TextUnit.areEqual(this.state.style.spanStyle.fontSize, TextUnit.UNSPECIFIED)) {
                Logger3.logWarning("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is not set. Please specify a font size.");
            } else {
                // Resolves the style's font size to pixels by calling this method again, then
                // scales it by the em factor. With a 16sp font at density 2, that is 32px, so
                // 1.5em gives 48px.
                float currentFontSizeInPx = toPx2(this.state.style.spanStyle.fontSize);
                pxSize = currentFontSizeInPx * TextUnit.emValue(rawSize);
            }
        } else {
            float spValue = toSp(rawSize);
            // Sizes that are not em go through toSp and are then multiplied by the screen density.
            pxSize = spValue * density();
        }
        return pxSize;
    }

    public TextLayoutData measure(long maxWidth, long textFontSize) {
        // Kept so that the style can be restored after layout. Callers therefore see the node's
        // style unchanged.
        DpSizeValue originalStyle = this.state.style;
        long finalTextFontSize = textFontSize;
        if (TextUnit.isEm(finalTextFontSize)) {
            // An em request is first turned into a concrete size relative to the style's current
            // font size.
            finalTextFontSize = FontUnitConverter.emToPx(this.state.style.spanStyle.fontSize, finalTextFontSize);
        }
        if (!TextUnit.areEqual(finalTextFontSize, this.state.style.spanStyle.fontSize)) {
            TextLayoutNode textLayoutNode = this.state;
            // Builds a copy of the style with finalTextFontSize. The node's style is swapped only
            // when the size actually differs.
            DpSizeValue copy = DpSizeValue.copy(textLayoutNode.style, 0L, finalTextFontSize, null, 0L, 0L, null, null, 16777213);
            textLayoutNode.applyStyle(copy);
        }
        long constraintsMaxWidth = maxWidth;
        if (this.state.maxLines > 1) {
            Density density = this.state.density;
            // Only layouts that allow more than one line have their width passed through
            // scaleForDensity.
            constraintsMaxWidth = this.state.scaleForDensity(constraintsMaxWidth, density);
        }
        TextLayoutNode textLayoutNode2 = this.state;
        Density density2 = textLayoutNode2.density;
        TextDrawer textDrawer = textLayoutNode2.createDrawer(constraintsMaxWidth, density2);
        TextLayoutNode textLayoutNode3 = this.state;
        Density density3 = textLayoutNode3.density;
        TextLayoutData buildLayoutData = textLayoutNode3.buildLayoutData(density3, constraintsMaxWidth, textDrawer);
        this.lastMeasured = buildLayoutData;
        TextLayoutData result = buildLayoutData;
        // Put back after building the layout data, whether or not the style was swapped.
        this.state.applyStyle(originalStyle);
        return result;
    }

    @Override
    public float fontScale() {
        androidx.compose.ui.unit.Density density = this.state.layoutState;
        return density.fontScale();
    }

    @Override
    public float density() {
        androidx.compose.ui.unit.Density density = this.state.layoutState;
        return density.density();
    }
}
