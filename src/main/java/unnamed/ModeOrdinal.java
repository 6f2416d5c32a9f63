/*
 * Gives a counter start of 0 for type 0 and 1 for every other type.
 */
package unnamed;

public final class ModeOrdinal extends OrdinalBase {

  public ModeOrdinal(byte mode) {
    super();
    this.type = mode;
  }

  @Override
  public final int counterStart() {
    // Type 0 returns 0, and any other value, such as 3 or -1, returns 1.
    switch (this.type) {
      case 0:
        return 0;
      default:
        return 1;
    }
  }

  public final byte type;

}
