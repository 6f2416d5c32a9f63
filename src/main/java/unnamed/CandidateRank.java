package unnamed;

public final class CandidateRank implements Comparable {

    public final boolean isDefault;

    public final boolean isMatch;

    public CandidateRank(int acceptable, Policy policy) {
        boolean defaultFlag;
        // Bit 0 of policy.flags marks the default candidate.
        if ((policy.flags & 1) != 0) {
            defaultFlag = true;
        } else {
            defaultFlag = false;
        }
        this.isDefault = defaultFlag;
        this.isMatch = FormatSupport.isSupported(acceptable, false);
    }

    /**
     * Ranks by isMatch first; isDefault only breaks ties.
     */
    @Override
    public final int compareTo(Object other) {
        CandidateRank otherRank = (CandidateRank) other;
        return RankChain.START.compare(this.isMatch, otherRank.isMatch).compare(this.isDefault, otherRank.isDefault).result();
    }
}
