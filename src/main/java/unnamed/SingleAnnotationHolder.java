/*
 * Holds one annotation keyed by a class. Adding an annotation of the same type replaces it in
 * place, while a different type moves both into a PairAnnotationHolder. toMap produces a one-entry
 * map, and toMutable moves the pair into a MutableSingleAnnotation.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.HashMap;

final class SingleAnnotationHolder extends AnnotationHolder {

    private final Class<?> keyType;
    private Annotation annotation;

    @Override
    public final AnnotationHolder withAnnotation(Annotation annotation) {
        Class<? extends Annotation> type = annotation.annotationType();
        // Compares Class objects by identity. On a match the holder itself changes and is
        // returned, so callers must use the return value rather than assume that a new object
        // exists.
        if (this.keyType == type) {
            this.annotation = annotation;
            return this;
        }
        return new PairAnnotationHolder(this.keyType, this.annotation, type, annotation);
    }

    public SingleAnnotationHolder(Class<?> type, Annotation annotation){
        this.keyType = type;
        this.annotation = annotation;
    }

    @Override
    public final AnnotationMap toMap() {
        Annotation annotation = this.annotation;
        HashMap<Class<?>, Annotation> map = new HashMap(4);
        map.put(this.keyType, annotation);
        return new AnnotationMap(map);
    }

    @Override
    public final MutableAnnotations toMutable() {
        return new MutableSingleAnnotation(this.keyType, this.annotation);
    }

    @Override
    public final boolean containsAnnotation(Annotation annotation) {
        // Only the annotation type is compared, not its member values, so any annotation of the
        // key type counts as contained.
        return annotation.annotationType() == this.keyType;
    }
}
