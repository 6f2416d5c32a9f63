/*
 * Gathers the subtypes declared for a base class by walking annotation-declared subtypes
 * recursively through an AnnotationReader. findSubtypes fills a map keyed by nameless type copies,
 * first with the subtypes listed on the base type and then with the base class itself, and returns
 * the map's values. addPropertyTypesTo is a name-keyed walk that uses a visited-class set, and
 * collectTypes merges such a name map with leftover classes. Each walk looks up a missing type
 * name in the class's annotations before storing the type.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public final class ClassSubtypeResolver extends BaseSubtypeResolver
    implements Serializable
{
    /**
     * Recursively records namedType and its annotated subtypes in map, keyed by a copy of the type
     * with no name; a type's subtypes are walked only when its key is first added, so a repeated
     * type is not walked twice.
     */
    public static void addPropertyTypes(ClassAnnotations member, NamedSubtype namedType,
                                         MappingConfig mapperConfig,
                                         AnnotationReader annotationIntrospector,
                                         HashMap<NamedSubtype, NamedSubtype> map) {
        if (!namedType.hasName()) {
            String str = annotationIntrospector.findTypeName(member);
            if (str != null) {
                namedType = new NamedSubtype(namedType.getType(), str);
            }
        }
        NamedSubtype namedType0
            = new NamedSubtype(namedType.getType(), null);

        if (map.containsKey(namedType0)) {
            // A type already present can only gain a name: a named entry replaces a nameless one,
            // while an existing named entry is kept and its subtypes are not revisited.
            if (namedType.hasName() && !map.get(namedType0).hasName()) {
                map.put(namedType0, namedType);
                return;
            }
        } else {
            map.put(namedType0, namedType);
            List<NamedSubtype> annotationIntrospectorSubtypes = annotationIntrospector.findSubtypes(member);
            if (annotationIntrospectorSubtypes != null && !annotationIntrospectorSubtypes.isEmpty()) {
                for (NamedSubtype subtype : annotationIntrospectorSubtypes) {
                    ClassAnnotations annotatedClass = BeanDescriptionCollector.forSimpleClass(mapperConfig, subtype.getType(), mapperConfig);
                    addPropertyTypes(annotatedClass, subtype, mapperConfig,
                                     annotationIntrospector, map);
                }
            }
        }
    }

    /**
     * In this walk, out keeps insertion order and a later type with the same name overwrites the
     * earlier entry, while nameless types are walked but never stored.
     */
    public static void addPropertyTypesTo(ClassAnnotations annotatedMember,
                                           NamedSubtype namedType,
                                           FlaggedType flaggedType, HashSet<Class<?>> visitedSet,
                                           LinkedHashMap<String, NamedSubtype> out) {
        AnnotationReader annotationIntrospector = flaggedType.getIntrospector();
        if (!namedType.hasName()) {
            String str2 = annotationIntrospector.findTypeName(annotatedMember);
            if (str2 != null) {
                namedType = new NamedSubtype(namedType.getType(), str2);
            }
        }
        if (namedType.hasName()) {
            out.put(namedType.getName(), namedType);
        }
        // visitedSet.add returns false for a class already seen, which stops recursion on cyclic
        // subtype declarations.
        if (visitedSet.add(namedType.getType())) {
            List<NamedSubtype> namedTypeArrayList = annotationIntrospector.findSubtypes(annotatedMember);
            if (namedTypeArrayList != null && !namedTypeArrayList.isEmpty()) {
                for (NamedSubtype subtype : namedTypeArrayList) {
                    ClassAnnotations annotatedClass = BeanDescriptionCollector.forSimpleClass(flaggedType, subtype.getType(), flaggedType);
                    addPropertyTypesTo(annotatedClass, subtype, flaggedType, visitedSet, out);
                }
            }
        }
    }

    /**
     * Returns all registered types followed by nameless entries for the classes in leftOver that
     * were not registered; leftOver is modified in place.
     */
    public static ArrayList<NamedSubtype> collectTypes(Class<?> base, HashSet<Class<?>> leftOver,
                                                     LinkedHashMap<String, NamedSubtype> registered) {

        ArrayList<NamedSubtype> list = new ArrayList<>(registered.values());

        for (NamedSubtype namedType : registered.values()) {
            leftOver.remove(namedType.getType());
        }

        for (Class<?> cl : leftOver) {
            // Only the base class is dropped, and only when it is abstract; other leftover classes
            // are kept even if abstract.
            if (cl != base || !Modifier.isAbstract(cl.getModifiers())) {
                list.add(new NamedSubtype(cl, null));
            }
        }

        return list;
    }

    @Override
    public final ArrayList<NamedSubtype> findSubtypes(MappingConfig mapperConfig,
                                             BaseType type, ResolvedClassType property) {

        AnnotationReader annotationIntrospector = mapperConfig.getIntrospector();
        Class baseclass;
        // The property's raw class takes precedence over the base type; with both null the problem
        // is reported and null is returned.
        if (property != null) {
            baseclass = property.getRawClass();
        } else {
            if (type == null) {
                Logger3.report("Both property and base type are nulls");
                return null;
            }
            baseclass = type.getRawType();
        }

        HashMap<NamedSubtype, NamedSubtype> intermediate = new HashMap<>();
        // Subtypes listed on the base type itself are gathered first; when only a property is
        // given, this step is skipped.
        if (type != null) {
            List<NamedSubtype> list = annotationIntrospector.findSubtypes(type);
            if (list != null) {
                for (NamedSubtype tmp : list) {
                    ClassAnnotations annotatedClass = BeanDescriptionCollector.forSimpleClass(mapperConfig, tmp.getType(), mapperConfig);
                    addPropertyTypes(annotatedClass, tmp, mapperConfig, annotationIntrospector, intermediate);
                }
            }
        }

        // The base class goes in last, so if a subtype walk already added it, it can only gain a
        // name here.
        NamedSubtype namedType = new NamedSubtype(baseclass, null);
        ClassAnnotations annotatedClass = BeanDescriptionCollector.forSimpleClass(mapperConfig, baseclass, mapperConfig);
        addPropertyTypes(annotatedClass, namedType, mapperConfig, annotationIntrospector, intermediate);

        // The order follows HashMap iteration, not declaration order.
        return new ArrayList<>(intermediate.values());
    }

    public ClassSubtypeResolver() {
        super(0);
    }
}
