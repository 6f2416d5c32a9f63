/*
 * Holds a protobuf message, its info string and its object table, and decodes an integer flags
 * value from the start of the info string; getKind then maps those flags to 1, 2 or 3.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class MessageInfo {
   public final MessageLite syntax;
   public final int flags;
   public final Object[] objects;
   public final String info;

   public MessageInfo(MessageLite syntax, String info, Object[] objects) {
      this.syntax = syntax;
      this.info = info;
      this.objects = objects;
      char first = info.charAt(0);
      int decoded;
      if (first < '\ud800') {
         decoded = first;
      } else {
         // the value continues in 13-bit chunks while chars are at or above 0xD800
         int result = first & 8191;
         int index = 13;
         int value = 1;
         char c;
         while (true) {
            c = info.charAt(value);
            if (c < '\ud800') {
               break;
            }

            result |= (c & 8191) << index;
            index += 13;
            ++value;
         }

         // Example: the chars 0xE005 then 0x0001 give 5 | 1 << 13 = 8197, while a first char below
         // 0xD800 is the whole value by itself.
         decoded = result | c << index;
      }

      this.flags = decoded;
   }

   public final int getKind() {
      // Bit 0 takes priority: flags 5 gives 1, flags 4 gives 3 and flags 2 gives 2.
      return (this.flags & 1) != 0 ? 1 : ((this.flags & 4) == 4 ? 3 : 2);
   }
}
