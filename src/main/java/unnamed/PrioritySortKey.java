/*
 * Sort key for formats, ordered false-first on preferred and then on selectable. A key whose
 * preferred is false sorts before one whose preferred is true, whatever selectable is; selectable
 * comes from bit 0 of selectionFlags.
 */
package unnamed;

import androidx.media3.common.Format;
import com.google.common.collect.ComparisonChain;

public final class PrioritySortKey implements Comparable {
    public final boolean preferred;
    public final boolean selectable;

    public PrioritySortKey(int i, Format bitmapSize) {
        this.selectable = (bitmapSize.selectionFlags & 1) != 0;
        this.preferred = CapabilityFlags.isFormatSupported(i, false);
    }

    @Override
    public final int compareTo(Object other) {
        PrioritySortKey otherKey = (PrioritySortKey) other;
        ComparisonChain chain = ComparisonChain.start().compareFalseFirst(this.preferred, otherKey.preferred);
        return chain.compareFalseFirst(this.selectable, otherKey.selectable).result();
    }

}
