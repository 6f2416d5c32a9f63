/*
 * Abstract Column that forwards nearly every query and operation to one wrapped Column, so a
 * subclass overrides only the behavior it changes. The three with* methods ask the delegate for a
 * reconfigured Column and rewrap it only when the delegate returns a different object.
 * resolveValue, bindContext, assign and withDelegate are the overridable hooks; all the other
 * overrides are final and only forward.
 */
package unnamed;

public abstract class DelegatingValueHandler extends Column {
    /**
     * Fixed at construction; the same Column is also passed to the superclass constructor.
     */
    protected final Column delegate;

    public DelegatingValueHandler(Column delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public Object resolveValue(Object target, Object value) {
        return this.delegate.resolveValue(target, value);
    }

    @Override
    public final boolean isAssignableTo(Class<?> type) {
        return this.delegate.isAssignableTo(type);
    }

    @Override
    public final Column withFilter(TypeFilter filter) {
        Column current = this.delegate;
        Column updated = current.withFilter(filter);
        // If the delegate returns itself, this wrapper is reused as is. A different Column goes to
        // withDelegate, which throws IllegalStateException in this class, so a subclass must
        // override it before any reconfiguration that yields a new Column.
        return updated == current ? this : this.withDelegate(updated);
    }

    @Override
    public final Column withTypeIdResolver(SuspendFetcher resolver) {
        Column current = this.delegate;
        Column updated = current.withTypeIdResolver(resolver);
        return updated == current ? this : this.withDelegate(updated);
    }

    @Override
    public final Column withSerializer(ValueSerializer<?> serializer) {
        Column current = this.delegate;
        Column updated = current.withSerializer(serializer);
        return updated == current ? this : this.withDelegate(updated);
    }

    /**
     * Rebuilds the wrapper around a new delegate; only the three with* methods call it, and only
     * when they get back a different Column.
     */
    public Column withDelegate(Column delegate) {
        throw new IllegalStateException("Should never try to reset delegate");
    }

    @Override
    public final void setPosition(int position) {
        this.delegate.setPosition(position);
    }

    @Override
    public final BaseType getType() {
        return this.delegate.getType();
    }

    @Override
    public void bindContext(SerializationContext context) {
        this.delegate.bindContext(context);
    }

    @Override
    public final int getOrder() {
        return this.delegate.getOrder();
    }

    @Override
    public final Object getDefaultValue() {
        return this.delegate.getDefaultValue();
    }

    @Override
    public final String getName() {
        return this.delegate.getName();
    }

    @Override
    public final ObjectIdInfo getObjectIdInfo() {
        return this.delegate.getObjectIdInfo();
    }

    @Override
    public final ValueSerializer<Object> getSerializer() {
        return this.delegate.getSerializer();
    }

    @Override
    public final TypeInfo getTypeInfo() {
        return this.delegate.getTypeInfo();
    }

    @Override
    public final boolean isUnwrapping() {
        return this.delegate.isUnwrapping();
    }

    @Override
    public final boolean isCachable() {
        return this.delegate.isCachable();
    }

    @Override
    public final boolean isRequired() {
        return this.delegate.isRequired();
    }

    @Override
    public final boolean isIgnored() {
        return this.delegate.isIgnored();
    }

    @Override
    public void assign(Object target, Object value) {
        this.delegate.assign(target, value);
    }
}
