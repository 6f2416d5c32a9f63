/*
 * Immutable set of five limits for an event store, with DEFAULT as the preset instance. Equality,
 * hashing and the string form all cover the same five fields, so two configs built from equal
 * numbers behave as the same map key.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * Positional order is storage size, batch size, timeout, blob size and clean-up age; 1048576L
     * * 10 gives 10485760 and 1024 * 80 gives 81920.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(1048576L * 10, 200, 10000, 1024 * 80, 604800000L);
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final int maxBlobByteSizePerRow;
    public final long eventCleanUpAge;

    /**
     * Values are stored as given with no range checks, so zero or negative limits are accepted.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig other = (EventStoreConfig) obj;
            if (this.maxStorageSizeInBytes == other.maxStorageSizeInBytes && this.loadBatchSize == other.loadBatchSize && this.criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == other.eventCleanUpAge && this.maxBlobByteSizePerRow == other.maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long storageSize = this.maxStorageSizeInBytes;
        // Each long is folded by XORing its high and low 32 bits; for example, 10485760 >>> 32 is
        // 0, so it folds to 10485760. Each step multiplies by 1000003 before XORing in the next
        // field.
        int hash = ((((((int) (storageSize >>> 32 ^ storageSize)) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs;

        long cleanUpAge = this.eventCleanUpAge;
        return ((hash * 1000003) ^ ((int) (cleanUpAge >>> 32 ^ cleanUpAge))) * 1000003 ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        builder.append(this.maxStorageSizeInBytes);
        builder.append(", loadBatchSize=");
        builder.append(this.loadBatchSize);
        builder.append(", criticalSectionEnterTimeoutMs=");
        builder.append(this.criticalSectionEnterTimeoutMs);
        builder.append(", eventCleanUpAge=");
        builder.append(this.eventCleanUpAge);
        builder.append(", maxBlobByteSizePerRow=");
        return StringBuilderFactory.appendLast(this.maxBlobByteSizePerRow, "}", builder);
    }
}
