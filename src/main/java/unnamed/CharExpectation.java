/*
 * Throws an IllegalArgumentException naming the expected value and the position, and appends the
 * actual character found there in quotes.
 */
package unnamed;

public class CharExpectation extends ByteArrayCodec {
    public CharExpectation() {
        super(0);
    }

    public static final void expectChar(int position, String text, String expected) {
        throw new IllegalArgumentException(StringBuilderFactory.builderOf("Expected ", expected, position, " at index ", ", but was '")
                .append(text.charAt(position))
                .append('\'').toString());
    }
}
