/*
 * Holds a protobuf default instance, an info string and its object table, and decodes a flags int
 * from the start of info.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class RawMessageInfo {
    public final MessageLite factory;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.factory = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed 13 bits per char, ending at the first char below 0xD800.
        int charAt = info.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Example: chars 0xE005 then 0x0001 give 0xE005 & 0x1FFF = 5, then (1 << 13) | 5 = 8197.
        // An empty info, or one with no char below 0xD800, makes charAt throw.
        int i = charAt & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char charAt2 = info.charAt(index);
            if (charAt2 < 55296) {
                this.flags = (charAt2 << shift) | i;
                return;
            }
            i |= (charAt2 & 8191) << shift;
            shift += 13;
            index = next;
        }
    }
}
