/*
 * Maps each KClass to its Java class name in a process-wide concurrent map, computing each name
 * once on first lookup.
 */
package unnamed;

import kotlin.reflect.KClass;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNameCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final String getClassName(KClass classKey) {
        // getClass serves as a null check and throws before the map is touched.
        classKey.getClass();
        ConcurrentHashMap concurrentHashMap = cache;
        Object obj = concurrentHashMap.get(classKey);
        // Lookup and store are separate steps, so two threads may both compute the name; both
        // store the same string.
        if (obj == null) {
            obj = kotlin.jvm.JvmClassMappingKt.getJavaClass(classKey).getName();
            concurrentHashMap.put(classKey, obj);
        }
        return (String) obj;
    }
}
