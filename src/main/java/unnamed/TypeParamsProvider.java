/*
 * Lazy provider for a class descriptor whose result depends on kind: 0 maps the descriptor, 1
 * resolves its Java type parameters into a list, and any other kind returns null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class TypeParamsProvider extends Lambda implements Function0
{
    public final ClassDescriptor owner;
    public final byte kind;

    public TypeParamsProvider(final ClassDescriptor owner, final byte kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final ClassDescriptor classDescriptor = this.owner;
                if (DescriptorUtils.findContainer(classDescriptor) != null) {
                    final Object value = classDescriptor.storage.value;
                }
                return null;
            }
            case 0: {
                return DescriptorMapper.map(this.owner);
            }
            case 1: {
                final ClassDescriptor classDescriptor2 = this.owner;
                final ClassWrapper javaClass = classDescriptor2.javaClass;
                final ArrayList typeParameters = javaClass.getTypeParameters();
                final ArrayList list = new ArrayList(IterableUtils.sizeOrDefault(typeParameters, 10));
                
                for (final JavaTypeParameter javaTypeParameter : (ArrayList<JavaTypeParameter>)typeParameters) {
                    // Each parameter is resolved through the context's resolver in list order, so
                    // results keep the source list's order.
                    final LazyJavaAnnotationDescriptor lazyJavaAnnotationDescriptor = ((ResultSource)classDescriptor2.context.resolver).resolveTypeParameter(javaTypeParameter);
                    // An unresolved parameter fails the whole call with AssertionError instead of
                    // returning a partial list.
                    if (lazyJavaAnnotationDescriptor == null) {
                        throw new AssertionError("Parameter " + javaTypeParameter + " surely belongs to class " + javaClass + ", so it must be resolved");
                    }
                    list.add(lazyJavaAnnotationDescriptor);
                }
                
                return list;
            }
        }
    }
}
