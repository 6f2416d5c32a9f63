/*
 * Deferred resolution of a property's value against its containing class, chosen by mode. Modes 0
 * and 2 do the work directly: they resolve the owner's detector and the function's return type,
 * then ask the component value loader for a constant (mode 0) or a default (mode 2). Mode 1 and
 * every other mode wrap a new mode 0 or mode 2 invoker in a LazyValue. That LazyValue is backed by
 * the storage manager, so the actual load waits until the value is first needed.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LazyDeclarationInvoker extends Lambda implements Function0 {
    public final byte mode;
    public final PropertyDescriptorLoader context;
    public final PropertyInfo property;
    public final CallableSignature function;

    public LazyDeclarationInvoker(PropertyDescriptorLoader context, PropertyInfo property, CallableSignature function, byte mode) {
        super(0);
        this.mode = mode;
        this.context = context;
        this.property = property;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        CallableSignature function = this.function;
        PropertyInfo property = this.property;
        PropertyDescriptorLoader context = this.context;
        // Both direct branches use the same inputs: the owner from context.cache, the detector for
        // that owner, and the function's return type.
        switch (mode) {
            case 0: {
                Cache memberScope = context.cache;
                ContainingDeclaration ownerClass = (ContainingDeclaration) memberScope.owner;
                AbstractDetector annotations = context.resolveDetector(ownerClass);
                // getClass acts as a null check, failing with a NullPointerException before the
                // loader is called.
                annotations.getClass();
                ValueLoader warnings = ((ResolverComponents) memberScope.components).valueLoader;
                TypeBase returnType = function.getReturnType();
                returnType.getClass();
                return (ValueWrapper) warnings.loadConstant(annotations, property, returnType);
            }
            case 1: {
                ResolverComponents components = (ResolverComponents) context.cache.components;
                LockBasedStorageManager storage = components.storage;
                // Mode 1 returns a lazy value whose computation is the constant load of mode 0.
                LazyDeclarationInvoker computation = new LazyDeclarationInvoker(context, property, function, (byte)0);
                storage.getClass();
                return new LazyValue(storage, computation);
            }
            case 2: {
                Cache memberScope = context.cache;
                ContainingDeclaration ownerClass = (ContainingDeclaration) memberScope.owner;
                AbstractDetector annotations = context.resolveDetector(ownerClass);
                annotations.getClass();
                ValueLoader warnings = ((ResolverComponents) memberScope.components).valueLoader;
                TypeBase returnType = function.getReturnType();
                returnType.getClass();
                return (ValueWrapper) warnings.loadDefault(annotations, property, returnType);
            }
            default: {
                ResolverComponents components = (ResolverComponents) context.cache.components;
                LockBasedStorageManager storage = components.storage;
                // Any mode other than 0, 1 or 2 returns a lazy value over the default load of mode
                // 2.
                LazyDeclarationInvoker computation = new LazyDeclarationInvoker(context, property, function, (byte)2);
                storage.getClass();
                return new LazyValue(storage, computation);
            }
        }
    }
}
