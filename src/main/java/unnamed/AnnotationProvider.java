package unnamed;

import java.util.Collection;

/**
 * Looks up the annotation source for a query, or lists all annotations.
 */
public interface AnnotationProvider {
    AnnotationInfo findAnnotationSource(SearchQuery searchQuery);

    Collection getAnnotations();
}
