/*
 * Wraps an int code with equality and hashing by value alone, and names codes 0, 1 and 2 when
 * printed.
 */
package unnamed;

public final class EmojiSupportMatch {
    public final int value;

    public EmojiSupportMatch(int value){
     this.value = value;
    }

    public static String toDisplayName(int value) {
        if (value == 0) {
            return "EmojiSupportMatch.Default";
        }
        if (value == 1) {
            return "EmojiSupportMatch.None";
        }
        if (value == 2) {
            return "EmojiSupportMatch.All";
        }
        // Unknown codes still produce text instead of throwing; for example, 7 gives
        // Invalid(value=7).
        return "Invalid(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object other) {
        int temp;
        // Two instances are equal exactly when their codes match; temp only holds the other code.
        return (other instanceof EmojiSupportMatch) && (temp = ((EmojiSupportMatch) other).value) == this.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toDisplayName(value);
    }
}
