/*
 * Three severities, each with a byte level from 0 to 2 that getCount returns.
 */
package unnamed;

public enum Severity implements CountProvider {
    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    public final byte level;

    Severity(int i) {
        this.level = (byte) i;
    }

    @Override // unnamed.CountProvider
    public final int getCount() {
        return this.level;
    }

}
