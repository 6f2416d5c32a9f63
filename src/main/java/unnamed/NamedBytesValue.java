/*
 * Holds a named byte array, keeping its own copy made by Bouncy Castle's Arrays.clone.
 */
package unnamed;

import unnamed.keys.KeyBase;

public final class NamedBytesValue extends KeyBase {
    public final byte[] data;

    public NamedBytesValue(byte[] bytes, String name) {
        super(name);
        this.data = org.bouncycastle.util.Arrays.clone(bytes);
    }
}
