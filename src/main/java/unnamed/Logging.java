/*
 * Holds a zero flags constant; its static initializer looks up a java.util.logging Logger named
 * after this class without keeping it.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class Logging {
  public static final int DEFAULT_FLAGS = 0;

  static {
    Logger.getLogger(Logging.class.getName());
  }
}
