/*
 * Describes a serializable type: its name, its kotlinx serialization SerialKind, and its elements
 * looked up by index or by name. The defaults report no annotations, not inline and not nullable.
 */
package unnamed;

import java.util.List;

public interface TypeDescriptor
{
    default List getAnnotations() {
        return EmptyList2.EMPTY_LIST;
    }
    
    default boolean isInline() {
        return false;
    }
    
    int getElementIndex(final String p0);
    
    int getElementCount();
    
    String getElementName(final int p0);
    
    List getElementTypes(final int p0);
    
    TypeDescriptor getElementType(final int p0);
    
    String getName();
    
    kotlinx.serialization.descriptors.SerialKind getKind();
    
    boolean isElementOptional(final int p0);
    
    default boolean isNullable() {
        return false;
    }
}
