/*
 * Iterable collection of annotation descriptors that can be tested for and fetched by fully
 * qualified name, or checked for emptiness.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface ChannelOwner extends Iterable, kotlin.jvm.internal.markers.KMappedMarker {
   boolean containsElement(FqName query);

   AnnotationDescriptor getElement(FqName query);

   boolean isEmpty();
}
