/*
 * Converts a list to and from JSON text with one shared Gson instance.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

public final class ListJsonConverter {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public final String toJson(List list) {
        // A null list is written as an empty JSON array rather than null.
        return (list == null) ? "[]" : gson.toJson(list);
    }

    public final List fromJson(String json) {
        Type type = new ListTypeToken().getType();
        try {
            return (List) gson.fromJson(json, type);
        } catch (Exception e) {
            // Any parsing exception yields the shared empty list instead of propagating.
            return EmptyList2.EMPTY_LIST;
        }
    }
}
