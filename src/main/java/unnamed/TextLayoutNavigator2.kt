/*
 * Finds text ranges one node height above or below a given offset in a laid-out text node, similar
 * to page-up and page-down. Both directions read the node's bounds for the step size and map
 * between offsets, lines and y positions through `layoutResult.drawer`. Both return null for empty
 * text, for an offset at the matching edge, or when the node bounds throw `IllegalStateException`.
 * `layoutResult` and `node` must be set before either method is called.
 */
package unnamed

class TextLayoutNavigator2(
  b: Byte
) :

  AbstractHelper(b) {

  lateinit var layoutResult: LayoutResultRef

  lateinit var node: TextNode

  companion object {
    @JvmField
    var cachedInstance: TextLayoutNavigator2? = null

    @JvmField
    val RTL_DIRECTION = ResolvedDirection.Rtl

    @JvmField
    val LTR_DIRECTION = ResolvedDirection.Ltr
  }

  override fun getOffsets(i: Int): IntArray? {
    var offset = i

    if (text.length <= 0) return null

    if (offset <= 0) return null

    // The step is the node's height rounded to whole pixels.
    val nodeHeight = try {
      val bounds = node.bounds

      Math.round(bounds.bottom - bounds.top)
    } catch (e: IllegalStateException) {
      return null
    }

    // Offsets past the end are clamped to the text length.
    if (text.length <= offset)
      offset = text.length

    val lineIndex = layoutResult.drawer.lineForOffset(offset)

    // For example, a line top of 1200 with a node height of 500 gives y 700. A result of 0 or less
    // means the range starts at offset 0.
    val previousLineTop = layoutResult.drawer
        .lineTop(lineIndex) - nodeHeight

    val verticalBackOffset = if (previousLineTop > 0f)
      layoutResult.drawer
          .offsetForY(previousLineTop) else 0

    val adjustedNext = if ((verticalBackOffset < lineIndex) && (offset == text.length))
      verticalBackOffset + 1 else verticalBackOffset

    return makeRange(getOffsetInDirection(adjustedNext, RTL_DIRECTION), offset)
  }

  /**
   * When the line's paragraph direction differs from the requested one, the line index is
   * returned. Otherwise the value is the line end just before `i`.
   */
  fun getOffsetInDirection(i: Int, direction: ResolvedDirection): Int {
    val line = layoutResult.lineForOffset(i)
    val lineDirection = layoutResult.paragraphDirection(line)
    return if (direction != lineDirection)

      layoutResult
          .lineForOffset(i)

    else

      layoutResult.drawer
          .lineEnd(i, false) - 1
  }

  override fun getSpans(i: Int): IntArray? {
    var offset = i

    if (text.length <= 0) return null
    if (offset >= text.length) return null

    val nodeHeight = try {
      val bounds = node.bounds

      Math.round(bounds.bottom - bounds.top)
    } catch (e: IllegalStateException) {
      return null
    }

    // Negative offsets are clamped to 0.
    if (offset <= 0) {
      offset = 0
    }

    val lineIndex = layoutResult.drawer
        .lineForOffset(offset)

    val nextLineTop = layoutResult.drawer
        .lineTop(lineIndex) + nodeHeight

    // A y below the last line's top maps to an offset, and otherwise the line count is used as the
    // end.
    val verticalBackOffset = if (nextLineTop < layoutResult.drawer
        .lineTop(layoutResult.drawer
            .lineCount - 1))
      layoutResult.drawer
          .offsetForY(nextLineTop) else layoutResult.drawer
        .lineCount

    // The range runs from the start offset to one past the end offset found in the left-to-right
    // direction.
    return makeRange(offset, getOffsetInDirection(verticalBackOffset - 1, LTR_DIRECTION) + 1)
  }
}
