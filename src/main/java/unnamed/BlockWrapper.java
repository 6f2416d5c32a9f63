/*
 * Holds a two-argument Kotlin function in one immutable public field.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BlockWrapper {
    public final Function2 block;

    public BlockWrapper(Function2 block) {
        this.block = block;
    }
}
