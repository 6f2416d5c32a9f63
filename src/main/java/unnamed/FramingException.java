/*
 * An IOException subtype that carries no message and no cause.
 */
package unnamed;

import java.io.IOException;

public final class FramingException extends IOException {
  public FramingException() {}
}
