/*
 * A one-argument function whose behaviour is chosen by kind. Kinds 0 and 1 treat the value as an
 * integer index. The index is mapped through the owner cache's NameTable to a module descriptor,
 * which is then resolved against the cache's ResolverComponents. Any other kind treats the value
 * as a TypeEntry and picks a linked type based on its flag bits.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ByteCaseMapper extends Lambda implements Function1 {

    public final byte kind;
    public final TypeResolver owner;

    public ByteCaseMapper(TypeResolver owner, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object value) {
        switch (this.kind) {
            case 0:
                int casePlatformsCount = ((Number) value).intValue();
                TypeResolver resolver = this.owner;
                Cache c = resolver.cache;
                NameTable nameTable = (NameTable) c.key;
                ModuleDescriptor jvmSuitableModuleDescriptor = DescriptorLookup.fromIndex(nameTable, casePlatformsCount);

                // Kind 0 sends local descriptors to the local resolver with a null second
                // argument. Non-local ones are found in the module set.
                if (jvmSuitableModuleDescriptor.isLocal) {
                    Set set = LocalClassResolver.ids;
                    ResolverComponents components = (ResolverComponents) c.holder;
                    return components.localResolver.resolve(jvmSuitableModuleDescriptor, null);
                } else {
                    ResolverComponents components2 = (ResolverComponents) c.holder;
                    AnonymousClassDescriptor classDescriptor3 = components2.modules;
                    return Base83Decoder.find(classDescriptor3, jvmSuitableModuleDescriptor);
                }
            case 1:
                int casePlatformsCount2 = ((Number) value).intValue();
                TypeResolver resolver2 = this.owner;
                Cache c2 = resolver2.cache;
                NameTable nameTable2 = (NameTable) c2.key;
                ModuleDescriptor jvmSuitableModuleDescriptor2 = DescriptorLookup.fromIndex(nameTable2, casePlatformsCount2);

                // Local descriptors are never looked up here
                if (jvmSuitableModuleDescriptor2.isLocal) {
                    return null;
                }

                ResolverComponents components3 = (ResolverComponents) c2.holder;
                AnonymousClassDescriptor modules = components3.modules;
                modules.getClass();
                VersionedSource arcLine = Base83Decoder.find(modules, jvmSuitableModuleDescriptor2);
                return arcLine instanceof TypeAliasDescriptorImpl ? (TypeAliasDescriptorImpl) arcLine : null;
            default:
                TypeEntry type2 = (TypeEntry) value;
                // Throws a NullPointerException on a null entry.
                type2.getClass();
                TypeResolver result = this.owner;
                FlowPipeline nameResolver = (FlowPipeline) result.cache.pipeline;
                int argCount = (type2.flags & 256);

                // Bit 256 takes precedence over bit 512. Flags 768 or 256 return linkedType, flags
                // 512 looks up linkedTypeId through the pipeline, and neither bit set returns
                // null.
                return argCount == 256 ? type2.linkedType : (type2.flags & 512) == 512 ? nameResolver.lookup(type2.linkedTypeId) : null;
        }
    }
}
