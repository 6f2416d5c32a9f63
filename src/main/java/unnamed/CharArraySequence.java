/*
 * A CharSequence read straight from the public chars array; subSequence copies the range i to i2
 * into a new String.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public char[] chars;
    public String cachedString;

    @Override // java.lang.CharSequence
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override // java.lang.CharSequence
    public final int length() {
        return this.chars.length;
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int i, int i2) {
        return new String(this.chars, i, i2 - i);
    }

    @Override
    public final String toString() {
        // The String is built on the first call and reused, so changes to chars after that call do
        // not show in it.
        String str = this.cachedString;
        if (str != null) {
            return str;
        }
        String str2 = new String(this.chars);
        this.cachedString = str2;
        return str2;
    }
}
