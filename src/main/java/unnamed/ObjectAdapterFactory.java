/*
 * Supplies an ObjectTypeAdapter carrying the dimension, but only for requests whose raw type is
 * exactly Object.
 */
package unnamed;

public final class ObjectAdapterFactory implements NodeFactory {
    public final int dimension;

    public ObjectAdapterFactory(int dimension) {
        this.dimension = dimension;
    }

    @Override
    public final TypeAdapter2 create(SessionDeserializer gson, StateHolderBase typeToken) {
        if (typeToken.getRawType() == Object.class) {
            return new ObjectTypeAdapter(gson, this.dimension);
        }
        // Null declines every other type.
        return null;
    }
}
