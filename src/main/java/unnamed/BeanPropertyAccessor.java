/*
 * Adapts a PropertyReader into a TypedAccessor bound to one class. c() reads the property from a
 * target, and b() rebinds the same reader to another class. a() treats two accessors as equal only
 * when both the reader and the bound type are the same references. Read failures that are not
 * runtime exceptions are rethrown as IllegalStateException naming the property.
 */
package unnamed;

public final class BeanPropertyAccessor extends BaseAccessor {
    protected final PropertyReader property;

    public BeanPropertyAccessor(PropertyReader property, Class cls) {
        super(cls);
        this.property = property;
    }

    @Override // unnamed.TypedAccessor
    public final boolean a(TypedAccessor<?> typedAccessor) {
        // Exact class comparison, not instanceof, so only another BeanPropertyAccessor can match.
        if (typedAccessor.getClass() == BeanPropertyAccessor.class) {
            BeanPropertyAccessor that = (BeanPropertyAccessor) typedAccessor;
            if (that.type == this.type && that.property == this.property) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.TypedAccessor
    public final TypedAccessor<Object> b(Class<?> cls) {
        // Reuses this instance when the class is unchanged, so rebinding to the same type
        // allocates nothing.
        if (cls == this.type) {
            return this;
        }
        return new BeanPropertyAccessor(this.property, cls);
    }

    @Override // unnamed.TypedAccessor
    public final Object c(Object obj) {
        PropertyReader propertyReader = this.property;
        try {
            return propertyReader.read(obj);
        } catch (RuntimeException re) {
            // Runtime exceptions pass through unwrapped; only checked ones get the property-name
            // message below.
            throw re;
        } catch (Exception e) {
            throw new IllegalStateException("Problem accessing property '" + propertyReader.getName() + "': " + e.getMessage(), e);
        }
    }

    @Override // unnamed.TypedAccessor
    public final AccessorContext d(Object targetObj) {
        // A null target yields a null context rather than a context holding null.
        if (targetObj == null) {
            return null;
        }
        return new AccessorContext(BeanPropertyAccessor.class, this.type, targetObj);
    }
}
