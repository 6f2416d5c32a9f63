/*
 * Static builders make ma3 values by pairing a fixed c57 package from h8i with a duc name built by
 * duc.e from the caller's text, sometimes with a prefix or suffix added. invertMap runs its
 * inverting loop over a map's entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class ClassIds {

    public static final ma3 arrayClassId(duc name) {
        c57 fqName;
        fqName = h8i.a;
        ma3 arrayClassId = h8i.h;
        c57 packageName = arrayClassId.g();
        // The name is the given name's c() text followed by the c() text of h8i.h's own i(). The
        // package is also taken from h8i.h, so the result sits in the same package as h8i.h.
        duc name2 = duc.e(name.c() + arrayClassId.i().c());
        return new ma3(packageName, name2);
    }

    public static final ma3 builtinClassId(String name) {
        c57 fqName;
        c57 fqName2;
        fqName = h8i.a;
        fqName2 = h8i.a;
        duc name2 = duc.e(name);
        return new ma3(fqName2, name2);
    }

    public static final ma3 primitiveClassId(String name) {
        c57 fqName;
        c57 fqName2;
        fqName = h8i.a;
        fqName2 = h8i.c;
        duc name2 = duc.e(name);
        return new ma3(fqName2, name2);
    }

    public static final ma3 reflectClassId(String name) {
        c57 fqName;
        c57 fqName2;
        fqName = h8i.a;
        fqName2 = h8i.b;
        duc name2 = duc.e(name);
        return new ma3(fqName2, name2);
    }

    public static final ma3 unsignedClassId(ma3 classId) {
        c57 fqName;
        c57 fqName2;
        fqName = h8i.a;
        fqName2 = h8i.a;
        // Only the input's i().c() text is kept, with "U" in front. An input whose text is "Int"
        // gives "UInt" in package h8i.a, whatever package the input had.
        duc name = duc.e("U" + classId.i().c());
        return new ma3(fqName2, name);
    }

    public static final void invertMap(LinkedHashMap map) {
        Iterable iterable = (Iterable) map.entrySet();
        // MapsKt.mapCapacity sizes the map from zg3.q(iterable, 10), and the result is raised to
        // at least 16.
        int mapCapacity = MapsKt.mapCapacity(zg3.q(iterable, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // builds the value-to-key map; the result is not kept
        Map linkedHashMap = new LinkedHashMap(mapCapacity);
        for (final Object object : iterable) {
            Object key = ((Map.Entry) object).getKey();
            Pair pair = TuplesKt.to(((Map.Entry) object).getValue(), key);
            // If two keys share a value, put keeps the key iterated last.
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
    }

    static {
        new c57("java.lang").c(duc.e("annotation"));
    }
}
