package unnamed;

public interface ChildProvider extends kotlinx.serialization.internal.GeneratedSerializer
{
    /**
     * Every implementer gets the same EMPTY_SERIALIZER_ARRAY, so writes to it are seen everywhere.
     */
    default kotlinx.serialization.KSerializer[] getDefaultChildren() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    kotlinx.serialization.KSerializer[] getChildren();

    default kotlinx.serialization.KSerializer[] childSerializers() { return getChildren(); }

    default kotlinx.serialization.KSerializer[] typeParametersSerializers() { return getDefaultChildren(); }
}
