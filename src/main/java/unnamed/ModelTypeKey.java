/*
 * Key that carries no fields of its own and always describes a null model name with the
 * ENTITY_EXTRACTION base model and model type. As a result, any two instances are equal, share a
 * hash and print alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class ModelTypeKey {

    static {
        new EnumMap(BaseModel.class);
        new EnumMap(BaseModel.class);
    }

    /**
     * Each comparison after the type check uses the same constants on both sides, so any other
     * ModelTypeKey compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ModelTypeKey)) return false;
        if (!ObjectUtils.areEqual(null, null)) return false;
        if (!ObjectUtils.areEqual(BaseModel.ENTITY_EXTRACTION,
                BaseModel.ENTITY_EXTRACTION)) return false;
        return ObjectUtils.areEqual(ModelType.ENTITY_EXTRACTION,
                ModelType.ENTITY_EXTRACTION);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
                null, BaseModel.ENTITY_EXTRACTION,
                ModelType.ENTITY_EXTRACTION});
    }

    @Override
    public final String toString() {
        TypedHolder namedType = new TypedHolder((byte) 17);
        ToStringEntry modelName = new ToStringEntry((byte) 25, false);
        ((ToStringEntry) namedType.secondary).next = modelName;
        modelName.value = null;
        modelName.name = "modelName";
        ToStringEntry baseModel = new ToStringEntry((byte) 25, false);
        modelName.next = baseModel;
        baseModel.value = BaseModel.ENTITY_EXTRACTION;
        baseModel.name = "baseModel";
        ToStringEntry modelType = new ToStringEntry((byte) 25, false);
        baseModel.next = modelType;
        // After each link, secondary is moved to the newest entry, so it points at the tail of the
        // chain.
        namedType.secondary = modelType;
        modelType.value = ModelType.ENTITY_EXTRACTION;
        modelType.name = "modelType";
        return namedType.toString();
    }

}
