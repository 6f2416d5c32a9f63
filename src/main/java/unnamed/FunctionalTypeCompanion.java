/*
 * Final class built from a byte kind; it has no fields.
 */
package unnamed;

public final class FunctionalTypeCompanion {
    public FunctionalTypeCompanion(byte kind) {
    }
}
