/*
 * Scores one candidate format against a MatchConfig and ranks candidates against each other. The
 * constructor derives every score once, from the format's selection and role flags, the preferred
 * values or the given format string, the preferred roles and a normalized name. compareMatch
 * chains those scores in a fixed priority order, and compareTo delegates to it. isMatch, exposed
 * through getEligibility, decides whether the candidate qualifies at all, and isCompatible always
 * returns false.
 */
package unnamed;

public final class MatchRank extends MatchBase implements Comparable
{
    public final boolean exactMatch;
    public final boolean hasFlag1;
    public final boolean hasFlag2;
    public final int firstMatchIndex;
    public final int firstMatchValue;
    public final int bitScore;
    public final boolean hasRareFlag;
    public final int lengthScore;
    public final int nameScore;
    public final boolean isMatch;
    
    public MatchRank(final int n, final TrackGroupHolder set, final int bitCount, final MatchConfig set2, final int i, final String lowerInvariant, final String format) {
        super(n, set, bitCount);
        // Support check without allowing exceedance; it is the first key in compareMatch.
        this.exactMatch = BaseRenderer.isSupported(i, false);
        final int e = this.format.selectionFlags;
        final int c = set2.ignoredFlags;
        final ImmutableObjectList2 y = set2.preferredValues;
        // Selection flags that the config ignores are cleared before bits 0x1 and 0x2 are tested.
        final int masked = e & ~c;
        this.hasFlag1 = ((masked & 0x1) != 0x0);
        this.hasFlag2 = ((masked & 0x2) != 0x0);
        ImmutableObjectList2 y2;
        // A non-null format string replaces the preferred list. With neither, a single empty
        // string is used, so the search loop below still tries one value.
        if (format != null) {
            y2 = CueGroup.of(format);
        }
        else if (y.isEmpty()) {
            y2 = CueGroup.of("");
        }
        else {
            y2 = y;
        }
        int j = 0;
        int matchValue;
        // first preferred value that scores above zero, or Integer.MAX_VALUE if none does
        while (true) {
            if (j >= y2.count) {
                matchValue = 0;
                j = Integer.MAX_VALUE;
                break;
            }
            matchValue = PlayerState.matchScore(this.format, (String)y2.get(j), set2.allowPartialMatch);
            if (matchValue > 0) {
                break;
            }
            ++j;
        }
        // Example: with values [a, b] where only b scores 3, firstMatchIndex is 1 and
        // firstMatchValue is 3; with no hit they are Integer.MAX_VALUE and 0.
        this.firstMatchIndex = j;
        this.firstMatchValue = matchValue;
        // When a format string is given, the wanted role mask is 1088, which is the same 0x440 bit
        // pair tested for hasRareFlag; otherwise it is the config's preferred flags.
        final int wanted = (format != null) ? 1088 : set2.preferredFlags;
        final int roleFlags = this.format.roleFlags;
        final MatchSentinel k = PlayerState.SENTINEL;
        // Exact equality of nonzero role flags with the wanted mask outranks any partial overlap.
        // For example, roleFlags 0x3 against wanted 0x1 counts one shared bit.
        this.bitScore = (roleFlags != 0 && roleFlags == wanted) ? Integer.MAX_VALUE : Integer.bitCount(roleFlags & wanted);
        this.hasRareFlag = ((this.format.roleFlags & 0x440) != 0x0);
        this.lengthScore = PlayerState.computeScore(this.format, set2.preferredRoles);
        final boolean notNormalized = PlayerState.normalize(lowerInvariant) == null;
        this.nameScore = PlayerState.matchScore(this.format, lowerInvariant, notNormalized);
        // The candidate fails only when every signal is absent. That means no positive preferred
        // score, and, with an empty preferred list, no role-bit overlap and a lengthScore of
        // Integer.MAX_VALUE. It also requires flag 0x1 clear, flag 0x2 clear or no name score, and
        // forceMatch unset.
        final int matched = this.firstMatchValue <= 0 && (!y.isEmpty() || this.bitScore <= 0) && (!y.isEmpty() || this.lengthScore == Integer.MAX_VALUE) && !this.hasFlag1 && (!this.hasFlag2 || this.nameScore <= 0) && !set2.forceMatch ? 0 : 1;
        // Even a candidate that passes the signals is rejected when the support check with
        // allowExceeding fails.
        this.isMatch = BaseRenderer.isSupported(i, set2.allowExceeding) && matched != 0;
    }
    
    @Override
    public final int getEligibility() {
        return this.isMatch ? 1 : 0;
    }
    
    @Override
    public final boolean isCompatible(final MatchBase set) {
        final MatchRank other = (MatchRank)set;
        return false;
    }
    
    public final int compareMatch(final MatchRank set) {
        final boolean exactMatch = this.exactMatch;
        final boolean exactMatch2 = set.exactMatch;
        final ComparisonChain start = ComparisonChain.ACTIVE.compareFalseFirst(exactMatch, exactMatch2);
        final Integer valueOf = this.firstMatchIndex;
        final Integer valueOf2 = set.firstMatchIndex;
        final Ordering2 natural = Ordering2.NATURAL;
        final Ordering2 reversed = Ordering2.REVERSED;
        // The index is compared in reversed order, so an earlier preferred value compares greater.
        final ComparisonChain chain = start.compare(valueOf, valueOf2, reversed);
        final int firstMatchValue = this.firstMatchValue;
        final ComparisonChain withValue = chain.compare(firstMatchValue, set.firstMatchValue);
        final int bitScore = this.bitScore;
        // Keys after the index, in order: preferred score, role bits, and lengthScore reversed so
        // lower compares greater. Then come flag 0x1 with true greater, flag 0x2 reversed when a
        // preferred value matched, and the name score.
        final ComparisonChain a = withValue.compare(bitScore, set.bitScore).compare(this.lengthScore, set.lengthScore, reversed).compareFalseFirst(this.hasFlag1, set.hasFlag1).compare(this.hasFlag2, set.hasFlag2, (firstMatchValue != 0) ? reversed : natural).compare(this.nameScore, set.nameScore);
        ComparisonChain e;
        // Only when no role bits overlap does hasRareFlag break the tie, with true comparing
        // lower.
        if (bitScore == 0) {
            e = a.compareTrueFirst(this.hasRareFlag, set.hasRareFlag);
        }
        else {
            e = a;
        }
        return e.result();
    }
    
    @Override
    public final int compareTo(final Object o) {
        return this.compareMatch((MatchRank)o);
    }
}
