/*
 * Base JSON node whose typed serialization writes the plain serialize output between the type
 * serializer's prefix and suffix, building the type id from getJsonToken.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.node.BaseJsonNode;
import java.io.IOException;

public abstract class EmbeddedObjectSerializer extends BaseJsonNode {
    @Override
    public final void serializeWithType(JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSerializerBase) throws IOException {
        // The WritableTypeId returned for the prefix must be handed to writeTypeSuffix so the
        // suffix closes the same wrapper the prefix opened.
        WritableTypeId writableTypeIdWriteTypePrefix = typeSerializerBase.writeTypePrefix(gen, typeSerializerBase.typeId(this, getJsonToken()));
        serialize(gen, provider);
        typeSerializerBase.writeTypeSuffix(gen, writableTypeIdWriteTypePrefix);
    }

    /**
     * Subclasses may override this to report another token shape; by default the node is typed as
     * an embedded object.
     */
    public JsonToken getJsonToken() {
        return JsonToken.VALUE_EMBEDDED_OBJECT;
    }
}
