/*
 * Wraps one int with value-based equality: instances with the same value are equal and hash alike,
 * and toString prints through formatName, so value 7 reads "Stream-7".
 */
package unnamed;

public final class StreamId {
    public final int value;

    public StreamId(int value) {
        this.value = value;
    }

    public static String formatName(int valueId) {
        return "Stream-" + valueId;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof StreamId) {
            int otherValue = ((StreamId) object).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return formatName(this.value);
    }
}
