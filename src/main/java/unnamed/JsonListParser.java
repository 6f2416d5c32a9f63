package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonListParser {
    public static ArrayList parseArrayList(String json) {
        ListTypeToken typeToken = new ListTypeToken();
        Type type = typeToken.getType();
        JsonAdapter2 jsonAdapter2 = new JsonAdapter2();

        return (ArrayList) jsonAdapter2
                .fromJson(json, type);
    }
}
