package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;

/**
 * Base for type-id serializers that decides how a value's type id is embedded in JSON.
 * writeTypePrefix only builds a Jackson WritableTypeId from the value and the start token and sets
 * its inclusion style from getInclusion. It adds getPropertyName where that style names a
 * property. writeTypeSuffix hands a finished id to the generator. Subclasses supply
 * finishTypeSuffix and may override getInclusion, getPropertyName and forProperty.
 */
public abstract class TypeSerializerBase
{
    public abstract WritableTypeId finishTypeSuffix(final JsonGenerator p0, final WritableTypeId p1);

    public TypeSerializerBase forProperty(final com.fasterxml.jackson.databind.BeanProperty property) {
        // There is no base behaviour; a subclass that supports per-property serializers has to
        // override this.
        throw new UnsupportedOperationException();
    }

    public JsonTypeInfo.As getInclusion() {
        // Default style. In Jackson's constant order (PROPERTY, WRAPPER_OBJECT, WRAPPER_ARRAY,
        // EXTERNAL_PROPERTY, EXISTING_PROPERTY) it has ordinal 3, so it maps to PARENT_PROPERTY.
        // Its property name is null unless getPropertyName is overridden.
        return JsonTypeInfo.As.EXTERNAL_PROPERTY;
    }

    public String getPropertyName() {
        return null;
    }

    public final WritableTypeId writeTypePrefix(final JsonToken token, final Object o) {
        // Nothing is written to a generator here; the caller uses the returned id.
        final WritableTypeId writableTypeId = new WritableTypeId(o, token);
        // Switches on ordinal, so reordering the JsonTypeInfo.As constants changes the mapping.
        // Cases 0, 3 and 4 carry a property name, while the wrapper styles do not.
        switch (this.getInclusion().ordinal()) {
            case 0: {
                writableTypeId.include = WritableTypeId.Inclusion.METADATA_PROPERTY;
                writableTypeId.asProperty = this.getPropertyName();
                return writableTypeId;
            }
            case 1: {
                writableTypeId.include = WritableTypeId.Inclusion.WRAPPER_OBJECT;
                return writableTypeId;
            }
            case 2: {
                writableTypeId.include = WritableTypeId.Inclusion.WRAPPER_ARRAY;
                return writableTypeId;
            }
            case 3: {
                writableTypeId.include = WritableTypeId.Inclusion.PARENT_PROPERTY;
                writableTypeId.asProperty = this.getPropertyName();
                return writableTypeId;
            }
            case 4: {
                writableTypeId.include = WritableTypeId.Inclusion.PAYLOAD_PROPERTY;
                writableTypeId.asProperty = this.getPropertyName();
                return writableTypeId;
            }
            default: {
                // throw null ensures this branch never returns normally, even if noWhenBranchMatched returns.
                Checks.noWhenBranchMatched();
                throw null;
            }
        }
    }

    public WritableTypeId writeTypeSuffix(final JsonGenerator jsonGenerator, final WritableTypeId writableTypeId) throws java.io.IOException {
        // A null id is passed through without any call on the generator.
        if (writableTypeId == null) {
            return null;
        }
        jsonGenerator.writeTypeSuffix(writableTypeId);
        return writableTypeId;
    }
}
