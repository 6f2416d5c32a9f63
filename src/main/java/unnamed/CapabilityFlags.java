package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.RendererCapabilities;

/**
 * Reads a renderer's capability flags (PrioritySortKey).
 */
public final class CapabilityFlags {
    private CapabilityFlags() {
    }

    /**
     * Whether the flags' format support is "handled", or "exceeds capabilities" when that is allowed.
     */
    public static boolean isFormatSupported(int flags, boolean allowExceedsCapabilities) {
        int support = RendererCapabilities.getFormatSupport(flags);
        return support == C.FORMAT_HANDLED
                || (allowExceedsCapabilities && support == C.FORMAT_EXCEEDS_CAPABILITIES);
    }
}
