/*
 * Turns a Gson JsonElement into an object of the requested Type.
 */
package unnamed;

import com.google.gson.JsonElement;
import java.lang.reflect.Type;

public interface ValueDeserializer {
    Object deserialize(JsonElement part, Type type);
}
