/*
 * Declares what a type descriptor answers (its settings, base type, resolved type, type access and
 * bindings by key) and holds two constants that are set when the interface is initialized.
 */
package unnamed;

public interface JacksonTypeDescriptor extends TypeParent
{
    public final static DefaultTypeBinding DEFAULT_BINDING = new DefaultTypeBinding();

    /**
     * Always true; the value matters only because computing it runs computeInitialized while the
     * interface initializes.
     */
    public static final boolean initialized = computeInitialized();

    static boolean computeInitialized() {
        // Reading the field forces TypeRegistry to be initialized
        int count = TypeRegistry.count;
        return true;
    }

    public TypeSettings getSettings();

    public BaseType getBaseType();
    
    public TypeRegistry resolveType(TypeConfig config, Class<?> type);

    public ResolvedClassType getType();
    
    public TypeAccess getTypeAccess();

    public DefaultTypeBinding getBinding(TypeKey key, Class<?> type);
}
