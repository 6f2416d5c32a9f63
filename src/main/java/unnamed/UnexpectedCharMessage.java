/*
 * Builds a parse error message only when invoked and reads expected from the owner at that moment,
 * not at construction. For example, an expected value printing as ) and actual 'x' give "Expected
 * ) but got x".
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UnexpectedCharMessage implements Function0 {
    public final ParseContext2 owner;
    public final char actual;

    public UnexpectedCharMessage(ParseContext2 commentMapper, char c) {
        this.owner = commentMapper;
        this.actual = c;
    }

    @Override
    public final Object invoke() {
        ParseContext2 commentMapper = owner;
        char c = actual;
        return "Expected " + commentMapper.expected + " but got " + c;
    }
}
