/*
 * Character matcher with two modes chosen by kind. Kind 0 holds the sorted chars of a string and
 * matches by binary search. Kind 1 wraps another CharMatcher and matches whatever that matcher
 * rejects.
 */
package unnamed;

import java.util.Arrays;

public class CharSetMatcher extends CharMatcher {

    public final Object value;
    public final byte kind;

    public CharSetMatcher(CharMatcher charMatcher) {
        kind = 1;
        this.value = charMatcher;
    }

    public CharSetMatcher(String str) {
        kind = 0;
        value = str.toString().toCharArray();
        // Sorting is required because matches relies on Arrays.binarySearch; duplicate chars do no
        // harm.
        Arrays.sort((char[]) value);
    }

    @Override
    public final boolean matches(char c) {
        boolean found = false;
        switch (this.kind) {
            case 0:
                if (Arrays.binarySearch((char[]) this.value, c) >= 0) {
                    found = true;
                }
                return found;

            default:
                return !((CharMatcher) this.value).matches(c);
        }
    }

    @Override
    public final CharMatcher negate() {
        switch (this.kind) {
            case 1:
                // Negating a negation hands back the wrapped matcher instead of wrapping it again.
                return (CharMatcher) value;

            default:
                return super.negate();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder stringBuilder = new StringBuilder("CharMatcher.anyOf(\"");
                // The chars are listed in sorted order, each passed through showCharacter, so "ba"
                // is listed as a then b.
                for (char charAt : (char[]) this.value) {
                    stringBuilder.append(CharMatcher.showCharacter(charAt));
                }
                stringBuilder.append("\")");
                return stringBuilder.toString();

            default:
                return this.value + ".negate()";
        }
    }
}
