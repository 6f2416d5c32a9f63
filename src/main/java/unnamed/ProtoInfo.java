/*
 * Wraps a message template, its info string and its object table, and decodes an integer flags
 * value from the start of the string.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class ProtoInfo {
    public final MessageLite template;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoInfo(MessageLite template, String info, Object[] objects) {
        this.template = template;
        this.info = info;
        this.objects = objects;
        int position = 0;
        // info must hold at least one char, and any run of chars at or above 0xd800 must end in a
        // lower char, or charAt throws.
        char c = info.charAt(position++);
        if (c < 0xd800) {
            this.flags = c;
        } else {
            // chars at or above 0xd800 carry 13 more bits each until a lower char ends the value
            int result = c & 0x1fff;
            int shift = 13;
            while ((c = info.charAt(position++)) >= 0xd800) {
                result |= (c & 0x1fff) << shift;
                shift += 13;
            }
            // Example: chars 0xE001 then 0x0002 give result 1 and then flags = 1 | (2 << 13) =
            // 16385. A single char 0x0005 gives 5.
            this.flags = result | (c << shift);
        }
    }
}
