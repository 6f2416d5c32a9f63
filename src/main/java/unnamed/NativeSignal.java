/*
 * An immutable value holding a name, a code and an address, with equality, hashing and a text form
 * that each use all three fields.
 */
package unnamed;

public final class NativeSignal extends ig4 {
  public final String name;
  public final String code;
  public final long address;

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ig4) {
      NativeSignal other = (NativeSignal) object;
      // The name and code are compared directly with equals, so a null name or code on this object
      // throws NullPointerException.
      return this.name.equals(other.name)
          && this.code.equals(other.code)
          && this.address == other.address;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The name hash is XORed with 1000003 and multiplied by 1000003, then the code hash is XORed
    // in and multiplied again, and the address, folded to 32 bits by XORing its two halves, is
    // XORed in last.
    int hashCode =
        (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003;
    long j = this.address;
    return ((int) (j ^ (j >>> 32))) ^ hashCode;
  }

  @Override
  public final String toString() {
    return StringBuilderHelper.appendAndBuild(
        new StringBuilder("Signal{name=").append(this.name).append(", code=").append(this.code)
            .append(", address="),
        this.address,
        "}");
  }

  public NativeSignal(long j, String str, String str2) {
    this.name = str;
    this.code = str2;
    this.address = j;
  }
}
