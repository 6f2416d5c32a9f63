/*
 * Abstract base for a described bean property: subclasses supply its types, settings and the
 * separate getter, setter, field and explicit method accessors, and the base derives availability
 * checks from them. Optional traits such as required, transient or view classes default to false
 * or null until a subclass overrides them. hasAnyAccessor and findPrimaryAccessor each return on
 * the first non-null accessor in a fixed order.
 */
package unnamed;

import java.util.Iterator;

public abstract class BeanPropertyBase implements NamedProperty
{
    /**
     * Built once when the class loads and shared by every subclass.
     */
    protected static final PropertySettings DEFAULT_CONFIG = PropertySettings.defaults();

    public abstract PropertyType getValueType();

    public abstract ParameterAccessor getGetter();

    public abstract Iterator<ParameterAccessor> iterateAccessors();

    public abstract FieldAccessor getFallbackAccessor();

    public abstract MethodAccessor getExplicitAccessor();

    public abstract TypeInfo getTypeInfo();

    public abstract PropertySettings getSettings();

    public abstract Class<?> getRawClass();

    public abstract MethodAccessor getSetterAccessor();

    public abstract PropertyType getTargetType();

    public abstract AccessorType getAccessorType();

    public abstract boolean isReadable();

    public abstract boolean isWritable();

    public abstract boolean isSerializable();

    public abstract boolean isCompatibleWith(PropertyType type);

    public boolean isRequired() {
        return false;
    }

    public PropertyIdInfo getWrapperType() {
        return null;
    }

    public boolean isTransient() {
        return false;
    }

    public boolean hasDefaultValue() {
        return false;
    }

    /**
     * Returns null rather than an empty array when no views apply, so callers must check for null
     * before iterating.
     */
    public Class<?>[] getViewClasses() {
        return null;
    }

    public PropertyIntrospector getIntrospector() {
        return null;
    }

    /**
     * Tries the getter, then the setter, then the fallback field accessor; the explicit method
     * accessor is not consulted here.
     */
    public boolean hasAnyAccessor() {
        PropertyAccessor acc = getGetter();
        if (acc == null) {
            acc = getSetterAccessor();
            if (acc == null) {
                acc = getFallbackAccessor();
            }
        }
        return acc != null;
    }

    public boolean hasMutator() {
        return findPrimaryAccessor() != null;
    }

    /**
     * Final so the order cannot change: an explicit method accessor wins, otherwise the fallback
     * field accessor is used, and hasMutator is true when either exists.
     */
    public final PropertyAccessor findPrimaryAccessor() {
        MethodAccessor explicit = getExplicitAccessor();
        if (explicit == null) {
            return getFallbackAccessor();
        }
        return explicit;
    }
}
