/*
 * Tagged holder whose value is treated as a List and wrapped in a new KeyframeValueInterpolator on
 * each getSource call.
 */
package unnamed;

import java.util.List;

public final class ChannelListSource extends TaggedHolder {
   @Override
   public final KeyframeValueInterpolator getSource() {
      return new KeyframeValueInterpolator((List)this.value, (byte)1);
   }

   public ChannelListSource(byte tag, Object value) {
      super(tag, value);
   }
}
