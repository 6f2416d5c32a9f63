/*
 * Holds the constant BASE_TIME of 0; the static block also reads the clock.
 */
package unnamed;

public abstract class StartupTime {
  public static final int BASE_TIME;
  
  static {
    BASE_TIME = 0;
    System.currentTimeMillis();
  }
}
