/*
 * Maps dynamic range profiles to quality capabilities built from a ProfilesProvider. The
 * constructor eagerly builds capabilities for each profile in the given set and keeps only those
 * whose quality map is not empty. getOrCreate answers fully specified profiles from that eager
 * map. For partially specified profiles, it finds a compatible stored profile, builds capabilities
 * lazily and caches the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class RangeIndex {
    /**
     * With an empty profile set, this default has no fully specified ranges.
     */
    public static final RangeIndex DEFAULT = new RangeIndex(ProfilesProvider.DEFAULT, 1, EmptyValues.EMPTY_SET);
    public final ProfilesProvider config;
    /**
     * This is a live key view of fullRanges, not a copy.
     */
    public final Set keys;
    public final LinkedHashMap fullRanges;
    public final LinkedHashMap partialRanges;
    public final byte sampleSize;

    public RangeIndex(ProfilesProvider provider, int i, Set set) {
        this.config = provider;
        // Narrowed to a byte, so values above 127 wrap around.
        this.sampleSize = (byte) i;
        this.fullRanges = new LinkedHashMap();
        this.partialRanges = new LinkedHashMap();
        for (DynamicRangeProfile dynamicRangeProfile : (Set<DynamicRangeProfile>) set) {
            QualityCapabilities capabilities = new QualityCapabilities(new RangeMatchedProvider(this.config, dynamicRangeProfile), this.sampleSize);
            if (!new ArrayList(capabilities.qualityMap.keySet()).isEmpty()) {
                this.fullRanges.put(dynamicRangeProfile, capabilities);
            }
        }
        this.keys = this.fullRanges.keySet();
    }

    public final QualityCapabilities getOrCreate(DynamicRangeProfile dynamicRangeProfile) {
        if (dynamicRangeProfile.isFullySpecified()) {
            // Returns null for any profile that was not kept by the constructor.
            return (QualityCapabilities) this.fullRanges.get(dynamicRangeProfile);
        }
        QualityCapabilities capabilities = (QualityCapabilities) this.partialRanges.get(dynamicRangeProfile);
        // A stored null is read back as null too, so partial profiles with no match are checked
        // again and stored again on every call.
        if (capabilities == null) {
            Set set = this.fullRanges.keySet();
            boolean z = true;
            if (dynamicRangeProfile.isFullySpecified()) {
                if (!set.contains(dynamicRangeProfile)) {
                    z = false;
                }
            } else {
                Iterator it = set.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = false;
                        break;
                    }
                    DynamicRangeProfile candidate = (DynamicRangeProfile) it.next();
                    Checks.checkState("Fully specified range is not actually fully specified.", candidate.isFullySpecified());
                    int bitDepth = dynamicRangeProfile.bitDepth;
                    // A bit depth of 0 in the request matches any candidate. Otherwise the two
                    // depths must be equal.
                    if (bitDepth != 0 && bitDepth != candidate.bitDepth) {
                        continue;
                    }
                    Checks.checkState("Fully specified range is not actually fully specified.", candidate.isFullySpecified());
                    int encoding = dynamicRangeProfile.encoding;
                    if (encoding != 0) {
                        int candidateEncoding = candidate.encoding;
                        // An encoding of 0 matches anything, and an exact match always passes. A
                        // request of 2 also matches any candidate whose encoding is not 1: a
                        // candidate encoding of 3 matches, while 1 is skipped.
                        if ((encoding != 2 || candidateEncoding == 1) && encoding != candidateEncoding) {
                            continue;
                        }
                    }
                    // Reaching here means the candidate matched, so z stays true and the search
                    // stops at the first match.
                    break;
                }
            }
            // The capabilities are built for the requested partial profile itself, not for the
            // stored profile that matched it.
            capabilities = z ? new QualityCapabilities(new RangeMatchedProvider(this.config, dynamicRangeProfile), this.sampleSize) : null;
            this.partialRanges.put(dynamicRangeProfile, capabilities);
        }
        return capabilities;
    }
}
