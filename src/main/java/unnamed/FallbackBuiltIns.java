/*
 * A KotlinBuiltIns singleton backed by its own lock-based storage manager. It is created once in
 * the static initializer, with its built-ins module made before INSTANCE is published. Its
 * declaration filter is All, so platform-dependent declarations are not filtered out.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class FallbackBuiltIns extends KotlinBuiltIns {
    public static final FallbackBuiltIns INSTANCE;

    static {
        LockBasedStorageManager typeParameterOwner = new LockBasedStorageManager("FallbackBuiltIns");
        FallbackBuiltIns fallbackBuiltIns = new FallbackBuiltIns(typeParameterOwner);
        fallbackBuiltIns.createBuiltInsModule(true);
        INSTANCE = fallbackBuiltIns;
    }

    public FallbackBuiltIns(LockBasedStorageManager typeParameterOwner) {
        super(typeParameterOwner);
    }

    @Override
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }
}
