/*
 * Holds a fixed set of four supported types built once at class load, plus a navigator state for
 * each instance.
 */
package unnamed;

import java.util.Set;

public final class SupportedTypes {
   public final ConversationNavigator state;
   public static final Set supportedTypes;

   static {
      SupportedType[] types = new SupportedType[4];
      SupportedType second = StandardTypes.SECOND;
      SupportedType extra = ExtraTypes.EXTRA;
      types[0] = PrimaryTypes.MAIN;
      types[1] = StandardTypes.FIRST;
      types[2] = second;
      types[3] = extra;
      // The array order is MAIN, FIRST, SECOND, EXTRA, and ArraySets.toSet turns it into the
      // shared set.
      supportedTypes = ArraySets.toSet(types);
   }

   public SupportedTypes(DummyTypeContext context) {
      ConversationNavigator navigator = ConversationNavigator.DEFAULT;
      // The context argument is not read; every instance starts from
      // ConversationNavigator.DEFAULT.
      this.state = navigator;
   }
}
