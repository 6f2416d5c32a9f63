/*
 * The constructor builds three lookup maps once by reflection over the enum's constants; read and
 * write only consult them, and JSON null passes through as null both ways.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes the constants of one enum type by name, as EnumNodeFactory hands it out: a
 * constant is written as its @SerializedName value or else its name, and read back from that
 * value, an alternate name, or its toString().
 */
public final class EnumTypeAdapter extends TypeAdapter {
    /**
     * A later put under the same key replaces the earlier constant.
     */
    private final Map<String, Object> nameToConstant = new HashMap<>();
    private final Map<String, Object> stringToConstant = new HashMap<>();
    private final Map<Object, String> constantToName = new HashMap<>();

    public EnumTypeAdapter(Class enumClass) {
        // getDeclaredFields also returns ordinary fields, hence the isEnumConstant filter.
        for (Field field : enumClass.getDeclaredFields()) {
            if (!field.isEnumConstant()) {
                continue;
            }
            // Lets constants of enums that are not public be read.
            field.setAccessible(true);
            Object constant;
            try {
                constant = field.get(null);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            String name = ((Enum) constant).name();
            String toStringVal = constant.toString();
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            if (annotation != null) {
                // With @SerializedName("on") on ON, write gives "on" and read accepts "on" and,
                // through the default toString, "ON".
                name = annotation.value();
                for (String alternate : annotation.alternate()) {
                    nameToConstant.put(alternate, constant);
                }
            }
            nameToConstant.put(name, constant);
            stringToConstant.put(toStringVal, constant);
            constantToName.put(constant, name);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String key = in.nextString();
        Object constant = nameToConstant.get(key);
        // Serialized names win over toString values; a string matching neither gives null rather
        // than throwing.
        return constant == null ? stringToConstant.get(key) : constant;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A value that is none of the constants also writes null.
        out.value(value == null ? null : constantToName.get(value));
    }
}
