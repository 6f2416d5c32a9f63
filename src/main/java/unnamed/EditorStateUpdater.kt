/*
 * Mutates a text editor node through one callable, with the branch chosen by the mode byte fixed
 * at construction. Mode 0 turns the node's current paragraph layout into an attributed range,
 * appends it to the given list and reports whether it did. Mode 1 replaces the session text or
 * creates a session. Any other mode sets the session's focus flag. Modes 1 and other mode values
 * finish with the same refresh, invalidate and redraw calls, and any input of the wrong type fails
 * with a cast exception.
 */
package unnamed

class EditorStateUpdater(
    val editor: TextNode,
    val mode: Byte
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (mode.toInt()) {

            // -------- 0: add the current layout result, if any --------
            0 -> {
                // The caller must pass a mutable list; a read-only list would fail at add rather
                // than at the cast.
                @Suppress("UNCHECKED_CAST")
                val ranges = input as MutableList<AttributedRange>

                val paragraph = editor.paragraphLayout()

                val theme = editor.themeProvider
                // Uses the theme colour when a theme provider is set, otherwise the unspecified
                // colour, keeping the rest of the style unchanged.
                val style = editor.style.copy(
                    color = if (theme != null) theme.resolveColor() else ColorDefaults.UNSPECIFIED
                )

                // A range is built only when density, series, paragraphs and constraints are all
                // non-null; if any is missing, nothing is added and false is returned.
                var range: AttributedRange? = null
                val density = paragraph.density
                if (density != null) {
                    val series = paragraph.series
                    if (series != null) {
                        val text = TextInput(paragraph.text)
                        if (paragraph.paragraphs != null && paragraph.constraints != null) {
                            // packed constraints with the masked bits cleared
                            val measured = paragraph.measured and 0x1fffffffcL.inv()
                            // The same measured value feeds both the layout input and the
                            // paragraph wrapper, so the two stay consistent.
                            range = AttributedRange(
                                RangeLayoutInput(
                                    text,
                                    style,
                                    emptyList(),
                                    paragraph.overflow,
                                    paragraph.softWrap,
                                    paragraph.maxLines,
                                    series,
                                    density,
                                    paragraph.fontFamily,
                                    measured
                                ),
                                RangeParagraphs(
                                    RangeIntrinsics(text, series, paragraph.fontFamily, style, emptyList(), paragraph.softWrap),
                                    measured,
                                    paragraph.overflow,
                                    paragraph.maxLines
                                ),
                                paragraph.extra
                            )
                        }
                    }
                }
                if (range != null) {
                    ranges.add(range)
                }
                // Returns whether a range was appended, not the range itself.
                range != null
            }

            // -------- 1: updateText --------
            1 -> {
                val incoming = (input as TextInput).text

                val existing = editor.session
                if (existing != null) {
                    // When the text is unchanged, nothing is reset, but the refresh, invalidate
                    // and redraw calls below still run and true is returned.
                    if (incoming != existing.text) {
                        existing.text = incoming
                        val frag = existing.layout
                        if (frag != null) {
                            frag.text = incoming
                            frag.style = editor.style
                            frag.fontFamily = editor.fontFamily
                            frag.maxLines = editor.maxLines
                            frag.softWrap = editor.softWrap
                            frag.overflow = editor.overflow
                            frag.minLines = editor.minLines
                            // Shifts the existing flags left by two bits and sets the 2 bit; for
                            // example, flags 1 becomes 6.
                            frag.flags = (frag.flags shl 2) or 2L
                            // The remaining assignments clear every stored measurement result, so
                            // the fragment keeps only the new text and the editor's current style
                            // settings.
                            frag.paragraphs = null
                            frag.constraints = null
                            frag.density = null
                            frag.firstBaseline = -1
                            frag.lastBaseline = -1
                            frag.measured = PackedConstraints.of(0, 0, 0, 0)
                            frag.extra = 0L
                            frag.hasVisualOverflow = false
                        }
                    }
                } else {
                    // With no session yet, a new one is created from the editor's initial state
                    // and given a fresh layout fragment built from the current editor settings.
                    val fresh = ParagraphInput(editor.initialState, incoming)
                    val frag = ParagraphLayout(
                        incoming,
                        editor.style,
                        editor.fontFamily,
                        editor.maxLines,
                        editor.softWrap,
                        editor.overflow,
                        editor.minLines
                    )
                    // Copies the series from the editor's current paragraph layout into the new
                    // fragment.
                    frag.applyFrom(editor.paragraphLayout().series)
                    fresh.layout = frag
                    editor.session = fresh
                }

                NodeRefresher.refresh(editor)
                NodeInvalidator.invalidate(editor)
                RedrawRequester.requestRedraw(editor)
                return true
            }

            // -------- default / other modes --------
            else -> {
                // Returns false and triggers no refresh when there is no session to receive the
                // focus flag.
                val focusState = input as Boolean
                var updated = false
                val session = editor.session
                if (session != null) {
                    session.focused = focusState
                    NodeRefresher.refresh(editor)
                    NodeInvalidator.invalidate(editor)
                    RedrawRequester.requestRedraw(editor)
                    updated = true
                }
                updated
            }
        }
    }
}
