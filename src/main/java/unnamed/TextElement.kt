/*
 * Holds the settings for a text node: text, style, font family, overflow, soft wrap, line limits
 * and color. It either builds a new TextNode from them or brings an existing one up to date. On
 * update, onMessage compares each value with the node's, writes the new values, and sorts the
 * changes into text, layout and draw changes. Text or layout changes refill the node's layout
 * cache and clear its results. An attached node then gets semantics, measure and draw invalidation
 * as needed.
 */
package unnamed

class TextElement(
    val text: String,
    val style: f2j,
    val fontFamily: a07,
    val overflow: Int,
    val softWrap: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val color: TimeProvider?,
) : BaseMessageHandler() {

    /**
     * Builds a fresh node carrying every constructor value. Later updates go through onMessage,
     * which changes an existing node in place.
     */
    override fun createDefault(): ModifierNode {
        val textNode = TextNode()
        textNode.text = text
        textNode.style = style
        textNode.fontFamily = fontFamily
        textNode.overflow = overflow
        textNode.softWrap = softWrap
        textNode.minLines = minLines
        textNode.maxLines = maxLines
        textNode.color = color
        return textNode
    }

    /**
     * Two elements are equal only when all eight values match. hashCode below mixes the same eight
     * values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextElement) {
            return false
        }
        val element = other
        return color == element.color && text == element.text && style == element.style && fontFamily == element.fontFamily && overflow == element.overflow && softWrap == element.softWrap && minLines == element.minLines && maxLines == element.maxLines
    }

    /**
     * Casts to TextNode, so any other node type throws ClassCastException. The color is written to
     * the node unconditionally.
     */
    override fun onMessage(node: ModifierNode) {
        val textNode = node as TextNode
        val oldColor = textNode.color
        val newColor = color
        val sameColor = newColor == oldColor
        textNode.color = newColor
        val newStyle = style
        // drawChanged is 1 when the color differs, or when the style is a different instance and b
        // on the two a values returns false.
        val drawChanged = if (!sameColor || (newStyle !== textNode.style && !newStyle.a.b(textNode.style.a))) 1 else 0
        val oldText = textNode.text
        val newText = text
        var textChanged = 0
        // A new text also clears textSubstitution and sets textChanged. Equal text leaves both
        // untouched.
        if (newText != oldText) {
            textNode.text = newText
            textNode.textSubstitution = null
            textChanged = 1
        }
        // layoutChanged starts from the c comparison of the old and new style. It becomes true if
        // maxLines, minLines, softWrap, fontFamily or overflow differ, and each differing value is
        // written to the node as it is found.
        var layoutChanged = !textNode.style.c(newStyle)
        textNode.style = newStyle
        if (textNode.maxLines != maxLines) {
            textNode.maxLines = maxLines
            layoutChanged = true
        }
        if (textNode.minLines != minLines) {
            textNode.minLines = minLines
            layoutChanged = true
        }
        if (textNode.softWrap != softWrap) {
            textNode.softWrap = softWrap
            layoutChanged = true
        }
        if (textNode.fontFamily != fontFamily) {
            textNode.fontFamily = fontFamily
            layoutChanged = true
        }
        val oldOverflow = textNode.overflow
        val newOverflow = overflow
        if (oldOverflow != newOverflow) {
            textNode.overflow = newOverflow
            layoutChanged = true
        }
        // The cache is refilled from the node's now-current values only for text or layout
        // changes. A change seen only by drawChanged skips this block.
        if (textChanged != 0 || layoutChanged) {
            val cache = textNode.layoutCache
            cache.text = textNode.text
            cache.style = textNode.style
            cache.fontFamily = textNode.fontFamily
            cache.overflow = textNode.overflow
            cache.softWrap = textNode.softWrap
            cache.minLines = textNode.minLines
            cache.maxLines = textNode.maxLines
            // Records the change in the cache's state history and drops all cached layout results
            cache.layoutHistory = cache.layoutHistory shl 2 or 2L
            cache.paragraph = null
            cache.paragraphIntrinsics = null
            cache.intrinsicsLayoutDirection = null
            cache.cachedIntrinsicHeightInputWidth = -1
            cache.cachedIntrinsicHeight = -1
            cache.prevConstraints = ConstraintsFactory.create(0, 0, 0, 0)
            cache.layoutSize = 0L
            cache.didOverflow = false
        }
        // Invalidation is requested only for an attached node. A detached node just keeps the
        // updated values and cache.
        if (textNode.isAttached) {
            // Semantics are invalidated on a text change, or on a draw change when a semantics
            // layout result already exists.
            if (textChanged != 0 || (drawChanged != 0 && textNode.semanticsTextLayoutResult != null)) {
                SemanticsInvalidation.invalidateSemantics(textNode)
            }
            // Text or layout changes need both a new measure and a redraw. If drawChanged is also
            // set, invalidateDraw runs a second time below.
            if (textChanged != 0 || layoutChanged) {
                MeasureInvalidation.invalidateMeasurement(textNode)
                DrawInvalidation.invalidateDraw(textNode)
            }
            if (drawChanged != 0) {
                DrawInvalidation.invalidateDraw(textNode)
            }
        }
    }

    /**
     * Folds text, style and fontFamily with factor 31, mixes in overflow and softWrap, then adds
     * minLines, maxLines and color with further factors of 31. A null color contributes 0.
     */
    override fun hashCode(): Int {
        return ((BooleanHashMixer.mixBoolean(
            HashCombiner.mixInt(
                overflow,
                (fontFamily.hashCode() + ((style.hashCode() + (text.hashCode() * 31)) * 31)) * 31,
                31
            ),
            31,
            softWrap
        ) + minLines) * 31 + maxLines) * 31 + (color?.hashCode() ?: 0)
    }
}
