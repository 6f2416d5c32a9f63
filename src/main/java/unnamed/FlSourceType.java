/*
 * Two-value numbered enum that stores only whether its constructor value was nonzero, and
 * getNumber turns that flag back into 0 or 1.
 */
package unnamed;

public enum FlSourceType implements NumberedEnum {
    SOURCE_UNKNOWN(0),
    FL_LEGACY_V1(1);

    public final boolean legacy;

    FlSourceType(int value) {
        this.legacy = value != 0;
    }

    @Override
    public final int getNumber() {
        return this.legacy ? 1 : 0;
    }
}
