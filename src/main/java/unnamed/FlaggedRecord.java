/*
 * A concrete AbstractRecord that passes both constructor arguments to its superclass unchanged.
 */
package unnamed;

public final class FlaggedRecord extends AbstractRecord {
  public FlaggedRecord(byte kind, boolean flag) {
    super(kind, flag);
  }
}
