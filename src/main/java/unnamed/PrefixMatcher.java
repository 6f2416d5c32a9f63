/*
 * An inline parser extension that matches the cursor's text against PATTERN and splits it into two
 * captured parts. matchPrefix is the shared test: matches calls it to decide whether the extension
 * applies, and parse calls it again to get the captures. parse then emits one or two TextRun
 * tokens to the sink and returns a single PrefixText node. A match is attempted only when
 * cursor.start equals the offset that resolveOffset gives for cursor.end.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class PrefixMatcher implements InlineParserExtension {
    public static final Regex PATTERN;

    static {
        PATTERN = new Regex("");
    }

    /**
     * Returns null when the offset check fails or the whole text does not match. Otherwise groups
     * 1 and 2 must both be present, because requireNonNull throws for a missing group.
     */
    public static PrefixMatch matchPrefix(InlineContext context, LineCursor cursor) {
        context.getClass();
        if(cursor.start == ValueIterator.resolveOffset(context, cursor.end)) {
            MatchResult match = PATTERN.matchEntire(cursor.text());
            if(match != null) {
                MatchGroupCollection groups;
                MatchGroup group;
                MatchGroup group1;
                return new PrefixMatch(Objects.requireNonNull((group = (groups = match.getGroups()).get(1)) != null ? group.getValue() : null),
                        Objects.requireNonNull((group1 = groups.get(2)) != null ? group1.getValue() : null));
            }
        }
        return null;
    }

    @Override
    public final boolean matches(InlineContext context, LineCursor cursor) {
        return PrefixMatcher.matchPrefix(context, cursor) != null;
    }

    @Override
    public final List parse(LineCursor cursor, TokenSink sink, ParserContext ctx) {
        ctx.getClass();
        InlineContext context = ctx.context;
        PrefixMatch match = PrefixMatcher.matchPrefix(context, cursor);
        if(match == null) {
            // When nothing matches, parse returns an empty list and adds nothing to the sink.
            return EmptyList2.EMPTY_LIST;
        }

        String prefix = match.prefix;
        // The prefix occupies the last prefix.length() characters before endIndex. For example,
        // begin 0, endIndex 10 and a prefix of length 3 give boundary 7: a leading run from 0 to 7
        // and a trailing run from 7 to 10.
        int boundary = cursor.endIndex() - prefix.length();
        sink.add(CollectionsKt.listOf(new TextRun(new IntRange(cursor.begin, boundary, 1), NameConstants.LEADING_KIND)));
        // An empty prefix adds no trailing run, so the sink receives only the leading run.
        if(prefix.length() > 0) {
            sink.add(CollectionsKt.listOf(new TextRun(new IntRange(boundary, cursor.endIndex(), 1), NameConstants.TRAILING_KIND)));
        }

        return CollectionsKt.listOf(new PrefixText(context, sink, match.text));
    }
}
