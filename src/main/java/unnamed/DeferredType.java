/*
 * Wraps a type whose real value is built on demand: the provider goes into a LazyTypeValue bound
 * to the storage manager, and every type query forwards to resolve(), which invokes that lazy
 * value. Substitution resolves nothing; it builds another deferred type over the same storage
 * manager. toString checks the lazy state first, so printing never starts the computation.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DeferredType extends TypeBase
{
    public final LockBasedStorageManager wrapped;

    public final Function0 provider;
    public final LazyTypeValue lazyDelegate;

    public DeferredType(LockBasedStorageManager wrapped, Function0 provider)
    {
        // getClass() here only forces a NullPointerException for a null storage manager before any
        // field is set.
        wrapped.getClass();
        this.wrapped = wrapped;
        this.provider = provider;
        this.lazyDelegate = new LazyTypeValue(wrapped, provider);
    }

    @Override
    public final List getArguments() {
        return this.resolve().getArguments();
    }

    @Override
    public final TypeKeyedMap getSourceElement() {
        return this.resolve().getSourceElement();
    }

    @Override
    public final ClassifierInfo getClassifier() {
        return this.resolve().getClassifier();
    }

    @Override
    public final boolean isNullable() {
        return this.resolve().isNullable();
    }

    @Override
    public final TypeBase substitute(InstanceHolder holder)
    {
        // The substitution is deferred as well: the new provider captures the holder and this
        // instance, so the wrapped type is resolved only when the new type is first queried.
        return new DeferredType(this.wrapped, new SwitchFunction0(holder, this, (byte) 27));
    }

    @Override
    public final ClassDescriptorRef getTypeConstructor()
    {
        TypeBase result = resolve();
        // A resolved value may itself be deferred; the loop unwraps nested layers until a
        // non-deferred type is reached, and only that type is cast.
        while (result instanceof DeferredType) {
            result = ((DeferredType) result).resolve();
        }

        result.getClass();
        return (ClassDescriptorRef) result;
    }

    public final TypeBase resolve()
    {
        return (TypeBase) lazyDelegate.invoke();
    }

    @Override
    public final String toString()
    {
        // Returning a placeholder while the value is not computed or is being computed keeps
        // toString from starting, or re-entering, the computation.
        if (lazyDelegate.state == ValueState.NOT_COMPUTED || lazyDelegate.state == ValueState.COMPUTING)
            return "<Not computed yet>";

        return resolve().toString();
    }

    @Override
    public final TypeScope getTypeBounds()
    {
        return resolve().getTypeBounds();
    }
}
