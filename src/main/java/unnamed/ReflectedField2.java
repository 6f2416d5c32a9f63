package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A field's protobuf property (tag number, default integer encoding); its class also serves as
 * the key that field registrations file properties under. The static helpers are the
 * registration steps of {@link FieldRegistry}.
 */
public class ReflectedField2 extends IntArgHolder {
    public ReflectedField2(int tag) {
        super(tag);
    }

    /** One field's properties: {@code property} filed under {@code type}. */
    public static HashMap field(Class type, Object property) {
        return FieldRegistry.bind(type, property);
    }

    /** Seals the field described by {@code properties}; returns the next field's property, tag {@code tag}. */
    public static IntArgHolder number(Map properties, int tag) {
        return FieldRegistry.withIndex(properties, tag);
    }

    /** Seals the last field described by {@code properties}. */
    public static Map build(Map properties) {
        return FieldRegistry.build(properties);
    }
}
