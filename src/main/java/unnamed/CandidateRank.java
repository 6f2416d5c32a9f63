/*
 * Orders candidates by two flags fixed at construction: whether the renderer reports the format as
 * supported, and whether the format is marked default.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.RendererCapabilities;
import com.google.common.collect.ComparisonChain;

public final class CandidateRank implements Comparable {

    public final boolean isDefault;

    public final boolean isMatch;

    public CandidateRank(int acceptable, Format policy) {
        boolean defaultFlag;
        // Bit 0 of policy.selectionFlags marks the default candidate.
        if ((policy.selectionFlags & 1) != 0) {
            defaultFlag = true;
        } else {
            defaultFlag = false;
        }
        this.isDefault = defaultFlag;
        this.isMatch = RendererCapabilities.isFormatSupported(acceptable, false);
    }

    @Override
    public final int compareTo(Object other) {
        CandidateRank otherRank = (CandidateRank) other;
        // ComparisonChain ranks false below true, and support is compared first. So a supported
        // non-default candidate outranks an unsupported default one.
        return ComparisonChain.start().compare(this.isMatch, otherRank.isMatch).compare(this.isDefault, otherRank.isDefault).result();
    }
}
