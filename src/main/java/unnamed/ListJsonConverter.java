package unnamed;

import java.lang.reflect.Type;
import java.util.List;

public final class ListJsonConverter {

    private final JsonAdapter2 gson = new JsonAdapter2();

    public final String toJson(List list) {
        // A null list is stored as "[]", which reads back as an empty list.
        return (list == null) ? "[]" : gson.serialize(list);
    }

    public final List fromJson(String json) {
        Type type = new ListTypeToken().getType();
        try {
            return (List) gson.deserialize(json, type);
        } catch (Exception e) {
            return EmptyList2.EMPTY_LIST;
        }
    }
}
