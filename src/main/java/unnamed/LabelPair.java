/*
 * Immutable pair of strings, given as start and end, with a shared static factory.
 */
package unnamed;

public final class LabelPair {
    public static final SharedFactory INSTANCE = new SharedFactory((byte) 1);
    public final String first;
    public final String second;

    public LabelPair(String start, String end) {
        this.first = start;
        this.second = end;
    }
}
