/*
 * Hands out GeneratedItemSerializer.INSTANCE as the KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    public final KSerializer serializer() {
        return GeneratedItemSerializer.INSTANCE;
    }
}
