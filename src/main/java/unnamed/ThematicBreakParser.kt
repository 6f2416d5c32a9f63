/*
 * A block provider that never interrupts other blocks. It starts an underline marker block when
 * the next line, at the same constraint level, is a run of '-' or '=' with at most three leading
 * spaces. It returns nothing while a blocking marker is open, when the next constraints differ
 * from the current ones, or when the position is not at the line's content indent.
 */
package unnamed

class ThematicBreakParser : BlockProvider {

    override fun canInterrupt(constraints: BlockConstraints, position: LinePosition): Boolean {
        return false
    }

    override fun parse(position: LinePosition, productionHolder: ProductionSink, state: ParserState): List<*> {
        if (state.markerStack.any { it is BlockingMarker }) {
            return emptyList<Any>()
        }
        val constraints = state.currentConstraints
        if (state.nextConstraints != constraints) {
            return emptyList<Any>()
        }
        // Fires only at the start of content, where the offset equals the indent of the current
        // constraints.
        if (position.offsetInLine == ConstraintsUtils.indentOf(constraints, position.currentLine)) {
            var line: CharSequence? = null
            val nextLine = position.text.lineAt(position.lineIndex + 1)
            if (nextLine != null) {
                val nextConstraints = constraints.fillFrom(position.lineStartOffset())
                if (ConstraintsUtils.sameLevel(nextConstraints, constraints)) {
                    val stripped = ConstraintsUtils.stripPrefix(nextConstraints, nextLine)
                    line = stripped
                    // Only the first marker that is not a quote decides whether a lone "-" is rejected.
                    for (marker in nextConstraints.markerChars) {
                        if (marker == '>') {
                            continue
                        }
                        // For example, under a list marker a next line " - " trims to "-" and is
                        // rejected. When every marker is '>', the loop ends without reaching this
                        // check, so the line is kept.
                        if (stripped.trim().contentEquals("-")) {
                            line = null
                        }
                        break
                    }
                }
            }
            if (line != null && thematicBreakPattern.matches(line)) {
                return listOf(UnderlineMarkerBlock(constraints, productionHolder))
            }
        }
        return emptyList<Any>()
    }

    companion object {
        @JvmField
        val thematicBreakPattern = Regex("^ {0,3}(-+|=+) *$")
    }
}
