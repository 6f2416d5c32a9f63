package unnamed;

public interface ChildProvider extends kotlinx.serialization.KSerializer
{
    /**
     * Every implementer gets the same EMPTY_SERIALIZER_ARRAY, so writes to it are seen everywhere.
     */
    default kotlinx.serialization.KSerializer[] getDefaultChildren() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    kotlinx.serialization.KSerializer[] getChildren();
}
