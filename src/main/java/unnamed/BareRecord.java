/*
 * A so9 subclass with no fields, whose g() returns a fresh BareRecord.
 */
package unnamed;

public final class BareRecord extends so9 {
    public BareRecord() {
    }

    @Override
    public final buf g() {
        return new BareRecord();
    }
}
