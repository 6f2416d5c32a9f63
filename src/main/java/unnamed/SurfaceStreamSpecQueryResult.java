/*
 * Value object holding two maps of stream specs and a maximum supported frame rate; equality,
 * hashing and text all use the three fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SurfaceStreamSpecQueryResult {
    public final LinkedHashMap useCaseStreamSpecs;
    public final LinkedHashMap attachedSurfaceStreamSpecs;
    public final int maxSupportedFrameRate;

    public SurfaceStreamSpecQueryResult(LinkedHashMap useCaseStreamSpecs, LinkedHashMap attachedSurfaceStreamSpecs,
                                        int maxSupportedFrameRate) {
        this.useCaseStreamSpecs = useCaseStreamSpecs;
        this.attachedSurfaceStreamSpecs = attachedSurfaceStreamSpecs;
        this.maxSupportedFrameRate = maxSupportedFrameRate;
    }

    @Override
    public final boolean equals(Object o) {
        // The identity check returns true at once; otherwise both maps and the frame rate must
        // match, and map equality ignores insertion order.
        if (this != o) {
            if (o instanceof SurfaceStreamSpecQueryResult) {
                SurfaceStreamSpecQueryResult other = (SurfaceStreamSpecQueryResult) o;
                if (useCaseStreamSpecs.equals(other.useCaseStreamSpecs)
                        && attachedSurfaceStreamSpecs.equals(other.attachedSurfaceStreamSpecs)
                        && maxSupportedFrameRate == other.maxSupportedFrameRate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (a * 31 + b) * 31 + c, so map hashes a = 2 and b = 3 with rate 30 give (62 +
        // 3) * 31 + 30 = 2045; map hashes ignore order, as equals does.
        int hash = useCaseStreamSpecs.hashCode() * 31;
        int hash1 = (attachedSurfaceStreamSpecs.hashCode() + hash) * 31;
        return Integer.hashCode(maxSupportedFrameRate) + hash1;
    }

    @Override
    public final String toString() {
        // appendAndClose receives the frame rate and the closing ')' to finish the text.
        return StringBuilderHelper.appendAndClose(new StringBuilder("SurfaceStreamSpecQueryResult(useCaseStreamSpecs=").append(useCaseStreamSpecs)
                .append(", attachedSurfaceStreamSpecs=").append(attachedSurfaceStreamSpecs).append(", maxSupportedFrameRate="), maxSupportedFrameRate, ')');
    }
}
