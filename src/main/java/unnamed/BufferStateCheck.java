/*
 * Answers one of two yes/no questions about a BufferHolder, chosen by the kind byte fixed at
 * construction. Kind 0 reports whether the data text is shorter than the limit text. Every other
 * kind reports whether data holds any text at all. The answer is returned boxed, as Function0
 * requires.
 */
package unnamed;

import unnamed.buffers.BufferHolder;
import kotlin.jvm.functions.Function0;

public final class BufferStateCheck implements Function0 {
    public final byte kind;
    public final BufferHolder bufferHolder;

    public BufferStateCheck(BufferHolder bufferHolder, byte kind) {
        this.kind = kind;
        this.bufferHolder = bufferHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean z = false;
                // Only the lengths are compared, not the contents: data "ab" against limit "xyz"
                // gives 2 < 3, so true.
                if (this.bufferHolder.data.length() < this.bufferHolder.limit.length()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                boolean z2 = false;
                if (this.bufferHolder.data.length() > 0) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
        }
    }
}
