/*
 * Static converters between SerializedEntity and String through the shared ImageCodecs registry;
 * null passes through unchanged in both directions.
 */
package unnamed;

public final class EntityConverters {
    public EntityConverters() {}

    public static String serialize(SerializedEntity entity) {
        if (entity == null) {
            return null;
        }
        return ImageCodecs.registry.encode(entity);
    }

    public static SerializedEntity deserialize(String str) {
        if (str == null) {
            return null;
        }
        return (SerializedEntity) ImageCodecs.registry.decode(SerializedEntity.class, str);
    }

    /**
     * Its int argument is ignored.
     */
    public EntityConverters(int ignored) {}
}
