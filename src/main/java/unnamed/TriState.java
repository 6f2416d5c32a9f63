/*
 * Three-state flag whose codes are TRUE 0, FALSE 1 and NULL 2.
 */
package unnamed;

public enum TriState implements CodedEnum {
    TRUE(0),
    FALSE(1),
    NULL(2);

    public final byte value;

    TriState(int i) {
        this.value = (byte) i;
    }

    @Override
    public final int getCode() {
        return this.value;
    }
}
