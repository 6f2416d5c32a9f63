/*
 * Builds and seals the property maps that describe encoder fields. bind makes a one-entry mutable
 * map, and build copies a map into a read-only one. withIndex seals a map and wraps the next tag
 * in an IntArgHolder. Every other method here only forwards to one of these three, so a change to
 * bind, build or withIndex changes all of its aliases at once. The aliases are told apart only by
 * their parameter types.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Registration steps of the encoders' field descriptions. A field is described by a map of
 * properties keyed by annotation type (the field's protobuf property, such as an
 * {@link IntArgHolder} carrying its tag). The encoders build their fields innermost first:
 * a builder step files a property under a type, a numbering step seals that field's properties
 * and hands on the property (tag number) of the next field, and a closing step seals the last one.
 * The callers name the same step differently; every name below is one of these three steps.
 */
public final class FieldRegistry {
    /**
     * The private constructor leaves the class as a holder of static methods that cannot be
     * instantiated from outside.
     */
    private FieldRegistry() {
    }

    /** One field's properties: {@code property} filed under the annotation {@code type}. */
    public static HashMap bind(Class type, Object property) {
        // The result is a mutable HashMap, so a caller can add more properties before sealing it.
        // HashMap accepts a null type or property. For example, bind(IntArgHolder.class, holder)
        // gives a one-entry map from IntArgHolder.class to holder.
        HashMap properties = new HashMap();
        properties.put(type, property);
        return properties;
    }

    /** Seals one field's properties (a read-only copy, as a field descriptor holds them). */
    public static Map build(Map properties) {
        // The map is copied into a new HashMap before it is wrapped. Because of the copy, later
        // puts on the caller's map do not show through the sealed view; wrapping alone would only
        // block writes made through the view itself. A null map throws NullPointerException from
        // the copy constructor.
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** Seals the field described by {@code properties}; returns the next field's property, numbered {@code tag}. */
    public static IntArgHolder withIndex(Map properties, int tag) {
        // The sealing step runs first, so a null properties map throws NullPointerException before
        // any tag is wrapped.
        build(properties);
        // The returned holder carries only the tag, whatever the map holds. For example,
        // withIndex(map, 3) returns an IntArgHolder holding 3.
        return new IntArgHolder(tag);
    }

    /**
     * This is an alias of bind, as is every other method below that takes a Class and an Object
     * and returns a HashMap.
     */
    public static HashMap addField(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap addSubField(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap annotate(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap attach(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap bindField(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap create(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap describe(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap describeField(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap entry(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap field(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap fieldAccess(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap fieldOf(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap findField(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap mapOf(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap of(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap ofType(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap put(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap typedField(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap with(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap withClass(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap withField(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap withFieldType(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap withOnlyField(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap withProperty(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap withTarget(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap withType(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap wrap(Class type, Object property) {
        return bind(type, property);
    }

    /**
     * The one-letter names also forward: l and m to bind, n and o to withIndex, and p to build.
     */
    public static HashMap l(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap m(Class type, Object property) {
        return bind(type, property);
    }

    /**
     * register is overloaded. register(Class, Object) starts a new map, while register(Map) seals
     * one, so the argument types decide which step runs.
     */
    public static HashMap register(Class type, Object property) {
        return bind(type, property);
    }

    /**
     * This is an alias of withIndex, as is every other method below that takes a Map and an int
     * and returns an IntArgHolder.
     */
    public static IntArgHolder at(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder chain(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder fieldNumber(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder n(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder nested(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder number(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder o(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder setNumber(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder setSubNumber(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder tag(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder tagField(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder tagged(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder withFieldIndex(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder withNumber(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder withOffset(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder withTag(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    /**
     * This is an alias of build, as is every other method below that takes a single Map and
     * returns a Map.
     */
    public static Map finish(Map properties) {
        return build(properties);
    }

    public static Map register(Map properties) {
        return build(properties);
    }

    public static Map seal(Map properties) {
        return build(properties);
    }

    public static Map p(Map properties) {
        return build(properties);
    }

    /**
     * forType, ofMessage, createEntry and singleton are further aliases of bind, and
     * withMessageIndex and withOrdinal are aliases of withIndex, even though they sit after the
     * other steps.
     */
    public static HashMap forType(Class type, Object property) {
        return bind(type, property);
    }

    public static Map freeze(Map properties) {
        return build(properties);
    }

    public static HashMap ofMessage(Class type, Object property) {
        return bind(type, property);
    }

    public static HashMap createEntry(Class type, Object property) {
        return bind(type, property);
    }

    public static IntArgHolder withMessageIndex(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static IntArgHolder withOrdinal(Map properties, int tag) {
        return withIndex(properties, tag);
    }

    public static HashMap singleton(Class type, Object property) {
        return bind(type, property);
    }
}
