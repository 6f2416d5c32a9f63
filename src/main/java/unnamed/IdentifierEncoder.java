/*
 * Writes an entity's identifier string under the single "identifier" field; the value must be an
 * IdentifiedEntityImpl and the context a FieldWriter, or the casts throw.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements Encoder2 {
    public static final IdentifierEncoder instance = new IdentifierEncoder();

    public static final FieldDescriptor identifierKey = FieldDescriptor.c("identifier");

    @Override
    public void encode(Object value, Object context) throws IOException {
        IdentifiedEntity entity = (IdentifiedEntity) value;
        FieldWriter writer = (FieldWriter) context;
        String identifier = ((IdentifiedEntityImpl) entity).identifier;

        writer.writeValue(identifierKey, identifier);
    }
}
