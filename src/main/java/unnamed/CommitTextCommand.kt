/*
 * Inserts text into a TextEditBuffer in place of the active composition, or the selection when
 * there is none, then collapses the cursor to a spot relative to the inserted text. Equality and
 * hashing use only the text value and the cursor offset.
 */
package unnamed

class CommitTextCommand(
    val text: TextInput,
    val newCursorPosition: Int
) : EditCommand2 {
    constructor(text: String, newCursorPosition: Int) : this(
        TextInput(text),
        newCursorPosition
    )

    override fun applyTo(buffer: TextEditBuffer) {
        // Replace the composition if there is one, otherwise the selection
        val compositionStart = buffer.compositionStart
        if (compositionStart != -1) {
            buffer.replace(compositionStart, text.value, buffer.compositionEnd)
        } else {
            buffer.replace(buffer.selectionStart, text.value, buffer.selectionEnd)
        }

        // -1 when the selection is not collapsed
        val currentCursor = if (buffer.selectionStart == buffer.selectionEnd) {
            buffer.selectionEnd
        } else {
            -1
        }

        // A positive newCursorPosition counts from the end of the inserted text, so 1 means just
        // after it. Zero or less counts back from its start. Example: with "ab" and selectionEnd 5
        // after the replace, 1 gives 5 and 0 gives 5 - 2 = 3.
        val cursor = currentCursor + newCursorPosition
        val newPosition = if (newCursorPosition > 0) {
            cursor - 1
        } else {
            (cursor - text.value.length)
        }

        // Clamping keeps the cursor inside the buffer when the offset, or the -1 base for a
        // non-collapsed selection, would push it below 0 or past the end.
        val clamped = newPosition.coerceIn(0, buffer.textBuffer.length())
        buffer.setSelection(clamped, clamped)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        if (text.value != other.text.value) return false
        if (newCursorPosition != other.newCursorPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.value.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "CommitTextCommand(text='${text.value}', newCursorPosition=$newCursorPosition)"
    }
}
