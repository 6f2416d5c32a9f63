/*
 * Maps a requested Kotlin annotation id to a descriptor built from the matching Java annotation on
 * an element. mapKotlinAnnotation finds the Java source through javaTargetMap, or through the Java
 * Deprecated name for deprecation. It then either builds the deprecated descriptor itself or
 * passes the source to mapJavaAnnotation. mapJavaAnnotation gives Target, Retention and Documented
 * dedicated descriptors, and lazy descriptors to the rest.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Map;

import kotlin.TuplesKt;

/**
 * Maps Java annotations to Kotlin annotations.
 */
public abstract class JavaAnnotationMapper {

    public static final Name messageFieldName = Name.identifier("message");

    public static final Name allowedTargetsFieldName = Name.identifier("allowedTargets");

    public static final Name valueFieldName = Name.identifier("value");

    /**
     * Keys are Kotlin annotation ids; values are the Java annotation names looked up on the
     * element.
     */
    public static final Map javaTargetMap = kotlin.collections.a.c(
            TuplesKt.to(BuiltinTypes.target, JavaAnnotationNames.TARGET),
            TuplesKt.to(BuiltinTypes.retention, JavaAnnotationNames.RETENTION),
            TuplesKt.to(BuiltinTypes.mustBeDocumented, JavaAnnotationNames.DOCUMENTED)
    );

    public static MappedAnnotation mapKotlinAnnotation(SearchQuery query, AnnotationProvider findAnnotation, ClientSettings c) {
        // Deprecated is checked first because mapJavaAnnotation returns null for Java Deprecated.
        // If that annotation is absent, the lookup falls through to the table.
        if (query.equals(BuiltinTypes.deprecated)) {
            JavaAnnotationSource annotationSource = findAnnotation.findAnnotationSource(JavaAnnotationNames.DEPRECATED);
            if (annotationSource != null) {
                return new DeprecatedAnnotationDescriptor(annotationSource, c);
            }
        }
        SearchQuery mappedKotlinClassId = (SearchQuery) javaTargetMap.get(query);
        if (mappedKotlinClassId != null) {
            JavaAnnotationSource annotationSource = findAnnotation.findAnnotationSource(mappedKotlinClassId);
            if (annotationSource != null) {
                return mapJavaAnnotation(c, annotationSource, false);
            }
        }
        // Null means the element carries no Java counterpart for the query.
        return null;
    }

    public static MappedAnnotation mapJavaAnnotation(ClientSettings c, JavaAnnotationSource annotation, boolean filterExtensions) {
        ClassId classId = TypeMapper.classIdOf(AnnotationTypes.toKotlinName(AnnotationTypes.javaClassOf(annotation.annotation)));
        if (classId.equals(ClassId.topLevel(JavaAnnotationNames.TARGET))) {
            return new TargetAnnotationDescriptor(annotation, c);
        }
        if (classId.equals(ClassId.topLevel(JavaAnnotationNames.RETENTION))) {
            return new RetentionAnnotationDescriptor(annotation, c);
        }
        if (classId.equals(ClassId.topLevel(JavaAnnotationNames.DOCUMENTED))) {
            return new SimpleAnnotationDescriptor(c, annotation, BuiltinTypes.mustBeDocumented);
        }
        if (classId.equals(ClassId.topLevel(JavaAnnotationNames.DEPRECATED))) {
            // No descriptor is built here; deprecation gets its descriptor only in
            // mapKotlinAnnotation.
            return null;
        }
        // Any other annotation gets a lazy descriptor that carries the filterExtensions flag.
        return new LazyAnnotationDescriptor(c, annotation, filterExtensions);
    }
}
