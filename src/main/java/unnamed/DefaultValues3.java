/*
 * Shared defaults: a 320 by 240 size and options built with false.
 */
package unnamed;

import android.util.Size;

public abstract class DefaultValues3 {

  public static final Size defaultSize = new Size(320, 240);

  public static final SelectionOptions defaultOptions = new SelectionOptions(false);
}
