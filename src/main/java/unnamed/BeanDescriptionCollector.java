/*
 * Builds the annotated-class description of a type: it gathers the type's supertypes into a list,
 * then merges the annotations of the type and of each listed supertype into one set. create walks
 * the hierarchy of a resolved type, while forSimpleClass reads a bare Class alone. Both use a
 * short-lived collector whose fields carry the raw class, bindings, introspector and annotated
 * flag into AnnotatedClassInfo. Arrays skip all of this and get the plain one-argument form.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BeanDescriptionCollector {
    public static final int DEFAULT_FLAGS = 0;
    private final Class<?> rawType;
    private final ConfigBase context;
    private final TypeArguments beanProperties;
    private final AnnotationIntrospector introspector;
    private final Class<?> enclosingClass;
    /**
     * True only when an introspector exists; for resolved types the raw class must also be outside
     * the JDK or the type must be non-trivial. When false, no class annotations are read.
     */
    private final boolean annotated;

    public BeanDescriptionCollector(ConfigBase config, ResolvedClassType resolvedClassType, ConfigBase contextConfig) {
        this.rawType = resolvedClassType.getRawClass();
        this.context = contextConfig;
        this.beanProperties = resolvedClassType.getBindings();
        // Null when annotations are disabled in the config; buildAnnotationMap then returns
        // NO_ANNOTATIONS.
        this.introspector = config.isAnnotationsEnabled() ? config.getIntrospector() : null;
        this.enclosingClass = null;
        this.annotated = this.introspector != null && (!ClassHelper.isJdkClass(this.rawType) || !resolvedClassType.isTrivial());
    }

    /**
     * Adds each annotation not yet present, so the first one seen wins and types read later cannot
     * replace it; the collector returned by addOrOverride must be reassigned. A null array adds
     * nothing.
     */
    private AnnotationCollector collectAnnotations(AnnotationCollector collector, Annotation[] annotationArr) {
        if (annotationArr != null) {
            for (Annotation annotation : annotationArr) {
                if (!collector.isPresent(annotation)) {
                    collector = collector.addOrOverride(annotation);
                    if (this.introspector.isAnnotationBundle(annotation)) {
                        collector = collectMetaAnnotations(collector, annotation);
                    }
                }
            }
        }
        return collector;
    }

    /**
     * Expands a bundle into the annotations on its annotation type, recursing into nested bundles
     * but skipping Target and Retention. The isPresent check ends mutual recursion: with A on B
     * and B on A, A and B are added and the second A is already present.
     */
    private AnnotationCollector collectMetaAnnotations(AnnotationCollector collector, Annotation annotation) {
        for (Annotation annotation2 : ClassHelper.getAnnotations(annotation.annotationType())) {
            if (!(annotation2 instanceof Target) && !(annotation2 instanceof Retention) && !collector.isPresent(annotation2)) {
                collector = collector.addOrOverride(annotation2);
                if (this.introspector.isAnnotationBundle(annotation2)) {
                    collector = collectMetaAnnotations(collector, annotation2);
                }
            }
        }
        return collector;
    }

    /**
     * Collects interfaces depth first, leaving out the starting type when z is false. A raw class
     * already in the list is skipped along with its whole branch. List and Map are added but not
     * descended into, so for an interface extending List<String>, Collection and Iterable never
     * appear.
     */
    private static void collectSubTypes(ResolvedClassType resolvedClassType, ArrayList arrayList, boolean z) {
        Class rawClass = resolvedClassType.getRawClass();
        if (z) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((ResolvedClassType) arrayList.get(i)).getRawClass() == rawClass) {
                    return;
                }
            }
            arrayList.add(resolvedClassType);
            if (rawClass == List.class || rawClass == Map.class) {
                return;
            }
        }
        for (ResolvedClassType interfaceType : resolvedClassType.getInterfaces()) {
            collectSubTypes(interfaceType, arrayList, true);
        }
    }

    private static void collectSuperTypes(ResolvedClassType resolvedClassType, ArrayList arrayList, boolean z) {
        Class rawClass = resolvedClassType.getRawClass();
        if (rawClass == Object.class || rawClass == Enum.class) {
            return;
        }
        if (z) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((ResolvedClassType) arrayList.get(i)).getRawClass() == rawClass) {
                    return;
                }
            }
            arrayList.add(resolvedClassType);
        }
        for (ResolvedClassType interfaceType : resolvedClassType.getInterfaces()) {
            collectSubTypes(interfaceType, arrayList, true);
        }
        ResolvedClassType superClass = resolvedClassType.getSuperClass();
        if (superClass != null) {
            collectSuperTypes(superClass, arrayList, true);
        }
    }

    public static AnnotatedClassInfo create(ConfigBase config, ResolvedClassType type, ConfigBase contextConfig) {
        if (type instanceof ArrayResolvedType) {
            Class rawClass = type.getRawClass();
            return new AnnotatedClassInfo(rawClass);
        }
        BeanDescriptionCollector collector = new BeanDescriptionCollector(config, type, contextConfig);
        ArrayList<ResolvedClassType> arrayList = new ArrayList<>(8);
        // Object yields an empty list; an interface has no superclass, so only its superinterfaces
        // are collected.
        if (!type.isRawClass(Object.class)) {
            if (type.isInterface()) {
                collectSubTypes(type, arrayList, false);
            } else {
                collectSuperTypes(type, arrayList, false);
            }
        }
        AnnotationSet buildAnnotationMap = collector.buildAnnotationMap(arrayList);
        TypeResolver boundsType = config.getTypeFactory();
        boolean z = collector.annotated;
        Class rawType = collector.rawType;
        TypeArguments bindings = collector.beanProperties;
        AnnotationIntrospector introspector = collector.introspector;
        ConfigBase context = collector.context;
        return new AnnotatedClassInfo(type, rawType, arrayList, null, buildAnnotationMap, bindings, introspector, context, boundsType, z);
    }

    private AnnotationSet buildAnnotationMap(List<ResolvedClassType> list) {
        AnnotationIntrospector annotationIntrospector = this.introspector;
        if (annotationIntrospector == null) {
            return AnnotationCollector.NO_ANNOTATIONS;
        }
        boolean z = this.annotated;
        Class<?> cls = this.rawType;
        AnnotationCollector collector = EmptyAnnotationCollector.INSTANCE;
        Class<?> cls2 = this.enclosingClass;
        if (cls2 != null && cls2 != null) {
            collector = collectAnnotations(collector, ClassHelper.getAnnotations(cls2));
            ArrayList arrayList = new ArrayList(8);
            if (cls2 != null && cls2 != cls) {
                while (true) {
                    cls2 = cls2.getSuperclass();
                    if (cls2 == null || cls2 == cls) {
                        break;
                    }
                    arrayList.add(cls2);
                }
            }
            for (Class superClass : (ArrayList<Class>) arrayList) {
                collector = collectAnnotations(collector, ClassHelper.getAnnotations(superClass));
            }
        }
        // The class's own annotations go in first, so they beat any supertype's; supertypes follow
        // in list order.
        if (z) {
            collector = collectAnnotations(collector, ClassHelper.getAnnotations(cls));
        }
        for (ResolvedClassType resolvedClassType : list) {
            if (z) {
                collector = collectAnnotations(collector, ClassHelper.getAnnotations(resolvedClassType.getRawClass()));
            }
        }
        return collector.asAnnotations();
    }

    /**
     * Uses no supertypes and empty bindings, so only annotations declared on cls itself, with
     * bundles expanded, reach the set.
     */
    public static AnnotatedClassInfo forSimpleClass(DerivedConfig config, Class cls, DerivedConfig contextConfig) {
        if (cls.isArray()) {
            return new AnnotatedClassInfo(cls);
        }
        BeanDescriptionCollector beanDescriptionCollector = new BeanDescriptionCollector(config, cls, contextConfig);
        List list = Collections.EMPTY_LIST;
        AnnotationSet buildAnnotationMap = beanDescriptionCollector.buildAnnotationMap(list);
        TypeResolver boundsType = config.getTypeFactory();
        boolean z = beanDescriptionCollector.annotated;
        TypeArguments bindings = beanDescriptionCollector.beanProperties;
        AnnotationIntrospector introspector = beanDescriptionCollector.introspector;
        return new AnnotatedClassInfo(null, cls, list, null, buildAnnotationMap, bindings, introspector, contextConfig, boundsType, z);
    }

    public BeanDescriptionCollector(DerivedConfig config, Class cls, DerivedConfig contextConfig) {
        this.rawType = cls;
        this.context = contextConfig;
        this.beanProperties = TypeArguments.empty();
        this.introspector = config.isAnnotationsEnabled() ? config.getIntrospector() : null;
        this.enclosingClass = null;
        // Here any class, JDK classes included, counts as annotated whenever an introspector
        // exists.
        this.annotated = this.introspector != null;
    }
}
