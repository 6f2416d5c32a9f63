/*
 * Builds one static configuration when the class loads: a builder collects still-capture options
 * (four slots, format 0, default resolution, standard dynamic range), and the resulting option set
 * is wrapped in CONFIG.
 */
package unnamed;

public final class CaptureOptions {
    public static final gj8 CONFIG;

    static {
        OptionsBuilder d = new OptionsBuilder((byte) 1);
        d.options.insert(ConfigOptions.SLOT_COUNT, 4);
        d.options.insert(ConfigOptions.CAPTURE_TYPE, UseCaseKind.STILL_CAPTURE);
        d.options.insert(OutputOptions.FORMAT, 0);
        d.options.insert(OutputOptions.RESOLUTION, new ResolutionPair(ConfigurableStream.DEFAULT, CachedSizeHolder.EMPTY));
        d.options.insert(gj8.w, 0);
        d.options.insert(RangeOptions.DYNAMIC_RANGE, DynamicRangeProfile.STANDARD);
        CONFIG = new gj8(OptionsContainer.from(d.options));
    }
}
