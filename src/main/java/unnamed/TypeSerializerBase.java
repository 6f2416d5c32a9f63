package unnamed;

public abstract class TypeSerializerBase
{
    public abstract WritableTypeId finishTypeSuffix(final JsonGenerator p0, final WritableTypeId p1);

    /**
     * This throws unless a subclass overrides it.
     */
    public TypeSerializerBase forProperty(final PropertyRef property) {
        throw new UnsupportedOperationException();
    }

    public TypeInclusionStyle getInclusion() {
        return TypeInclusionStyle.EXTERNAL_PROPERTY;
    }

    public String getPropertyName() {
        return null;
    }

    public final WritableTypeId writeTypePrefix(final JsonToken token, final Object o) {
        final WritableTypeId writableTypeId = new WritableTypeId(token, o);
        // Switches on ordinal, so reordering the TypeInclusionStyle constants changes the mapping.
        // Cases 0, 3 and 4 carry a property name, while the wrapper styles do not.
        switch (this.getInclusion().ordinal()) {
            case 0: {
                writableTypeId.inclusion = TypeIdInclusion.METADATA_PROPERTY;
                writableTypeId.propertyName = this.getPropertyName();
                return writableTypeId;
            }
            case 1: {
                writableTypeId.inclusion = TypeIdInclusion.WRAPPER_OBJECT;
                return writableTypeId;
            }
            case 2: {
                writableTypeId.inclusion = TypeIdInclusion.WRAPPER_ARRAY;
                return writableTypeId;
            }
            case 3: {
                writableTypeId.inclusion = TypeIdInclusion.PARENT_PROPERTY;
                writableTypeId.propertyName = this.getPropertyName();
                return writableTypeId;
            }
            case 4: {
                writableTypeId.inclusion = TypeIdInclusion.PAYLOAD_PROPERTY;
                writableTypeId.propertyName = this.getPropertyName();
                return writableTypeId;
            }
            default: {
                // throw null ensures this branch never returns normally, even if noMatch returns.
                BranchErrors.noMatch();
                throw null;
            }
        }
    }

    public WritableTypeId writeTypeSuffix(final JsonGenerator jsonGenerator, final WritableTypeId writableTypeId) {
        // A null id passes through, and nothing is written.
        if (writableTypeId == null) {
            return null;
        }
        jsonGenerator.writeTypeSuffix(writableTypeId);
        return writableTypeId;
    }
}
