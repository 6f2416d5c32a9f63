/*
 * Deserializes a JSON string into an ArrayList with Gson, taking the element type from
 * ListTypeToken's getType, so elements are built as that token's generic type.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonListParser {
    public static ArrayList parseArrayList(String json) {
        ListTypeToken typeToken = new ListTypeToken();
        Type type = typeToken.getType();
        com.google.gson.Gson jsonAdapter2 = new com.google.gson.Gson();

        return (ArrayList) jsonAdapter2
                .fromJson(json, type);
    }
}
