/*
 * A mutable holder with one public string field, expected.
 */
package unnamed;

public final class ParseContext2 {
    public String expected;
}
