/*
 * Immutable settings object whose constructor copies each field of a FormatConfigBuilder once.
 * buildUpon goes the other way: it returns a fresh builder preloaded with every field, so a caller
 * can change a few values and build a new FormatConfig. Both directions copy references, so the
 * builder and the config share the same entries array and option objects.
 */
package unnamed;

public final class FormatConfig {
    public final int type;
    public final int flags;
    public final long startTimeMs;
    public final long endTimeMs;
    public final long minIntervalMs;
    public final long maxIntervalMs;
    public final RequestContext2 requestContext;
    public final boolean enabled;
    public final ConfigEntry[] entries;
    public final int priority;
    public final ConfigOption primaryOption;
    public final ConfigOption secondaryOption;
    public final boolean strict;
    public final int version;

    public FormatConfig(FormatConfigBuilder builder) {
        this.type = builder.type;
        this.flags = builder.flags;
        this.startTimeMs = builder.startTimeMs;
        this.endTimeMs = builder.endTimeMs;
        this.minIntervalMs = builder.minIntervalMs;
        this.maxIntervalMs = builder.maxIntervalMs;
        RequestContext2 colorInfo = builder.requestContext;
        // getClass throws NullPointerException when the builder's requestContext is null, so a
        // config cannot be built without one; the other fields are copied unchecked.
        colorInfo.getClass();
        this.requestContext = colorInfo;
        this.enabled = builder.enabled;
        this.entries = builder.entries;
        this.priority = builder.priority;
        this.primaryOption = builder.primaryOption;
        this.secondaryOption = builder.secondaryOption;
        this.strict = builder.strict;
        this.version = builder.version;
    }

    public final FormatConfigBuilder buildUpon() {
        FormatConfigBuilder builder = new FormatConfigBuilder();
        builder.type = this.type;
        builder.flags = this.flags;
        builder.startTimeMs = this.startTimeMs;
        builder.endTimeMs = this.endTimeMs;
        builder.minIntervalMs = this.minIntervalMs;
        builder.maxIntervalMs = this.maxIntervalMs;
        builder.requestContext = this.requestContext;
        builder.enabled = this.enabled;
        // The same array is handed over, so writing into the builder's entries array also changes
        // what this config sees.
        builder.entries = this.entries;
        builder.priority = this.priority;
        builder.primaryOption = this.primaryOption;
        builder.secondaryOption = this.secondaryOption;
        builder.strict = this.strict;
        builder.version = this.version;
        return builder;
    }
}
