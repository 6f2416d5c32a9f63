/*
 * Holds a value for an owner module's scope inside the given LockBasedStorageManager. The value is
 * supplied by a ModeFunction in mode 4 bound to this object, which also carries the resolver and
 * scope factory. The static block builds a one-entry property reference array naming
 * scopeForOwnerModule with its JVM getter signature, plus a shared LayoutHelper.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import kotlin.reflect.KClass;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function1;

public final class ModuleScopeCache {
    public static final KProperty[] properties;
    public static final LayoutHelper DEFAULT_CONFIG;
    public final OwnerModule resolver;
    public final Function1 scopeFactory;
    public final StoredValue scopeCache;

    static {
        ReflectionFactory factory = ReflectionRegistry.FACTORY;
        KClass k = factory.classKey(ModuleScopeCache.class);
        properties = (KProperty[]) ((Object) new KProperty[]{factory.property(new PropertyRef(k, "scopeForOwnerModule", "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"))});
        DEFAULT_CONFIG = new LayoutHelper((byte) 10);
    }

    public ModuleScopeCache(OwnerModule resolver, LockBasedStorageManager debugName, Function1 scopeFactory) {
        this.resolver = resolver;
        this.scopeFactory = scopeFactory;
        ModeFunction scopeSupplier = new ModeFunction((byte) 4, this);
        // getClass makes a null storage manager fail with NullPointerException before the
        // StoredValue is built.
        debugName.getClass();
        this.scopeCache = new StoredValue(debugName, scopeSupplier);
    }
}
