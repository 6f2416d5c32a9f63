/*
 * Holds one annotation; the getClass call rejects a null argument with a NullPointerException
 * before assignment.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements Defaults9 {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        annotation.getClass();
        this.annotation = annotation;
    }
}
