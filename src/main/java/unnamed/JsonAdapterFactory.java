/*
 * Builds Gson type adapters from an object that implements ValueSerializer, ValueDeserializer or
 * both; the constructor rejects anything else. create decides whether a requested type belongs to
 * this adapter. If so, it returns a BoundTypeAdapter holding whichever halves exist, the Gson
 * instance, the token and this factory; otherwise it returns null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class JsonAdapterFactory implements NodeFactory {
    public JsonAdapterFactory(Object adapter, TypeToken typeToken, boolean exactType, Class baseType) {
        serializer = adapter instanceof ValueSerializer ? (ValueSerializer)adapter : null;
        deserializer = adapter instanceof ValueDeserializer ? (ValueDeserializer)adapter : null;
        if (serializer != null || deserializer != null) {
            this.typeToken = typeToken;
            this.exactType = exactType;
            this.baseType = baseType;
        } else {
            Assertions.throwIllegalArgument(adapter.getClass().getName(), " must implement JsonSerializer or JsonDeserializer", "Type adapter ");
            throw null;
        }
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        boolean matches;
        if (this.typeToken != null) {
            // With a token, a match is an equal token, or, when exactType is set, a request whose
            // raw type is the token's type. A token for List.class then also accepts
            // TypeToken<List<String>>.
            matches = this.typeToken.equals(typeToken) || exactType && this.typeToken.getType() == typeToken.getRawType();
        } else {
            // Without a token, baseType must be non-null, and any subtype of it matches.
            matches = baseType.isAssignableFrom(typeToken.getRawType());
        }
        if (matches) {
            var d = deserializer;
            var s = serializer;
            return new BoundTypeAdapter(s, d, gson, typeToken, this, true);
        } else {
            return null;
        }
    }

    public final Class baseType;
    public final boolean exactType;
    public final TypeToken typeToken;
    public final ValueSerializer serializer;
    public final ValueDeserializer deserializer;
}
