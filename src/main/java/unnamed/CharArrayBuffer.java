/*
 * Wraps a char array as a CharSequence whose logical length can be set below the array size;
 * toString and subSequence copy only the first length chars into new strings.
 */
package unnamed;

public final class CharArrayBuffer implements CharSequence {
    public final char[] chars;
    public int length;

    @Override
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public final int length() {
        return this.length;
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // Clamping to length means an endIndex past the logical end stops there, e.g. length 3 and
        // endIndex 10 ends the copy at index 3.
        int safeEndIndex = Math.min(endIndex, this.length);
        return kotlin.text.StringsKt.concatToString(this.chars, startIndex, safeEndIndex);
    }

    @Override
    public final String toString() {
        int bufferLength = this.length;
        return kotlin.text.StringsKt.concatToString(this.chars, 0, bufferLength);
    }

    public CharArrayBuffer(char[] chars) {
        super();
        this.chars = chars;
        this.length = chars.length;
    }
}
