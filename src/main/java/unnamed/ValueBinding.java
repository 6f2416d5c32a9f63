/*
 * Adds nothing to ParserBinding; the parser, string and int go straight to its constructor.
 */
package unnamed;

public final class ValueBinding extends ParserBinding {
    public ValueBinding(StreamParser parser, String str, int i) {
        super(parser, str, i);
    }
}
