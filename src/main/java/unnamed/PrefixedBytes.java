/*
 * Serializes as BaseSerializer does, then overwrites three big-endian ints at byte offsets 16, 20
 * and 24 with the version, flags and length copied from the strategy.
 */
package unnamed;

public final class PrefixedBytes extends BaseSerializer {
  public final int version;
  public final int flags;
  public final int length;

  public PrefixedBytes(EncodeStrategy form) {
    super(form);
    this.version = form.version;
    this.flags = form.flags;
    this.length = form.length;
  }

  @Override
  public final byte[] toBytes() {
    byte[] out = super.toBytes();
    // The superclass output must be at least 28 bytes long so that the int at offset 24 fits.
    ColorUtils.writeIntBigEndian(out, this.version, 16);
    ColorUtils.writeIntBigEndian(out, this.flags, 20);
    ColorUtils.writeIntBigEndian(out, this.length, 24);
    return out;
  }
}
