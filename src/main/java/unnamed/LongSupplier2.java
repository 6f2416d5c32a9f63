/*
 * A TimeProvider that always reports the fixed value given at construction; the kind byte is
 * stored, but both branches return that same value.
 */
package unnamed;

public final class LongSupplier2 implements TimeProvider {
    public final byte kind;
    public final long value;

    public LongSupplier2(long j, byte b) {
        this.kind = b;
        this.value = j;
    }

    @Override // unnamed.TimeProvider
    public final long currentMillis() {
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }
}
