/*
 * Represents the earpiece as an audio output whose name is always "Earpiece". Equality and hashing
 * use only that name, so any two instances are equal and share a hash code.
 */
package unnamed;

public final class EarpieceOutput extends DeviceType {
    public final String name;

    public EarpieceOutput() {
        this.name = "Earpiece";
    }

    @Override
    public final String toString() { String name = this.name;
        return "Earpiece(name=" + name + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EarpieceOutput) {
                EarpieceOutput that = (EarpieceOutput)other;
                if (this.name.equals(that.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
