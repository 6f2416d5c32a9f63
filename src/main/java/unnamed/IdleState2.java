/*
 * Singleton idle state whose string form is the fixed text Idle().
 */
package unnamed;

public final class IdleState2 extends Base83Decoder {
  public static final IdleState2 INSTANCE = new IdleState2();

  @Override
  public final String toString() {
    return "Idle()";  // NON-NLS
  }
}
