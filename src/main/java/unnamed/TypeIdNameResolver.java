/*
 * Maps between classes and short type-id strings for polymorphic values. Class-to-id lookups go
 * through idFor, which caches results per class name in a concurrent map. On a miss it asks the
 * annotation introspector, or falls back to the simple class name. Id-to-type lookups read a
 * prebuilt map, lowercasing the id first when configured.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeIdNameResolver extends TypeIdResolverBase {
    protected final DeserializationConfig config;
    protected final ConcurrentHashMap<String, String> cache;
    protected final HashMap idToType;
    protected final boolean ignoreCase;

    public TypeIdNameResolver(DeserializationConfig config, ResolvedClassType baseType, ConcurrentHashMap typeToId, HashMap idToType) {
        super(baseType, config.getTypeFactory());
        this.config = config;
        this.cache = typeToId;
        this.idToType = idToType;
        this.ignoreCase = config.isEnabled(ConfigFeature.ACCEPT_CASE_INSENSITIVE_VALUES);
    }

    @Override
    public final String getDescForKnownTypeIds() {
        // A TreeSet sorts and deduplicates the ids. Only ids that map to concrete types are
        // listed, and toString renders them like [a, b].
        TreeSet ids = new TreeSet();
        Iterator iterator = this.idToType.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((ResolvedClassType) entry.getValue()).isConcreteType()) {
                ids.add(entry.getKey());
            }
        }

        return ids.toString();
    }

    @Override
    public final String idFromValue(Object value) {
        return this.idFor(value.getClass());
    }

    @Override
    public final String idFromValueAndType(Class type, Object value) {
        // A non-null value's runtime class takes priority over the declared type; the declared
        // type is used only when the value is null.
        if (value == null) {
            return this.idFor(type);
        } else {
            type = value.getClass();
            return this.idFor(type);
        }
    }

    @Override
    public final ResolvedClassType typeFromId(ResultEvent event, String id) {
        // With case-insensitive values enabled, incoming ids are lowercased, so a match needs the
        // idToType keys to be lowercase too.
        if (this.ignoreCase) {
            id = id.toLowerCase();
        }

        return (ResolvedClassType) this.idToType.get(id);
    }

    public final String idFor(Class<?> type) {
        // A null type gives a null id. Example of the fallback: a.b.Outer$Inner with no annotated
        // name yields Outer$Inner, since 46 is the char code of '.' and only the text after the
        // last dot is kept.
        if (type == null) {
            return null;
        } else {
            String name = type.getName();
            ConcurrentHashMap<String, String> cache = this.cache;
            String id = cache.get(name);
            if (id == null) {
                Class rawClass = TypeFactory.constructType(type).getRawClass();
                ObjectReader mapperConfig = this.config;
                if (mapperConfig.isAnnotationProcessingEnabled()) {
                    TypeDescription description = mapperConfig.introspect(rawClass);
                    id = mapperConfig.getAnnotationIntrospector().findTypeName(description.getClassInfo());
                }

                // Fall back to the simple class name.
                if (id == null) {
                    id = rawClass.getName();
                    int lastDot = id.lastIndexOf(46);
                    if (lastDot >= 0) {
                        id = id.substring(lastDot + 1);
                    }
                }

                // Cached under the original class name, so later lookups for that class skip
                // introspection.
                cache.put(name, id);
            }

            return id;
        }
    }

    @Override
    public final String toString() {
        return String.format("[%s; id-to-type=%s]", TypeIdNameResolver.class.getName(), this.idToType);
    }
}
