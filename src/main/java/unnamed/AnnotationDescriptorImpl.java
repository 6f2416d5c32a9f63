/*
 * Describes an annotation whose value arguments are computed lazily and cached. The constructor
 * takes the storage manager from the module context inside the given CacheParams and wraps an
 * IndexedLambda over this instance in a LazyValue. getAllValueArguments reads that LazyValue
 * through the KProperty that the static initializer registers for "allValueArguments".
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import kotlin.reflect.KClass;

import kotlin.reflect.KProperty;

import java.util.Map;

public final class AnnotationDescriptorImpl extends AnnotationDescriptorBase {
    public static final KProperty[] properties;
    public final LazyValue valueHolder;

    public AnnotationDescriptorImpl(AnnotationSource anno, CacheParams holder) {
        super(holder, anno, BuiltinTypes.EMPTY);

        LockBasedStorageManager moduleContext = ((ModuleContext) ((CacheParams) holder).context).storage;
        // The IndexedLambda receives this instance, so the value computation can read the
        // descriptor's own state when it first runs.
        this.valueHolder = new LazyValue(moduleContext, new IndexedLambda((byte) 16, this));
    }

    @Override
    public Map getAllValueArguments() {
        // properties[0] is the property reference built in the static block; it keys the lazy read
        // and sets the result type to Map.
        return (Map) ReflectionUtils.getValue(this.valueHolder, properties[0]);
    }

    static {
        ReflectionHelper factory = ReflectionRegistry.FACTORY;
        KClass classKey = factory.classKey(AnnotationDescriptorImpl.class);

        properties = new KProperty[]{factory.property(new PropertyRef(classKey, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }
}
