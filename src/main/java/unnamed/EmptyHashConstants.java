/*
 * Passes its spec to the BaseParams constructor and does nothing else when constructed; the static
 * instance field is never assigned here.
 */
package unnamed;

import java.time.Instant;

import org.bitcoinj.base.Sha256Hash;

public final class EmptyHashConstants extends BaseParams {
  
  public static EmptyHashConstants instance;

  static {
    // Both values are computed but not kept
    Instant DEFAULT_INSTANT = Instant.ofEpochSecond(1598918400L);
    Sha256Hash EMPTY_STRING_HASH = Sha256Hash.wrap("");
  }

  public EmptyHashConstants(ParamsSpec parentContext) {
    super(parentContext);
  }
}
