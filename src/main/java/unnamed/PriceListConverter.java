package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Room type converter of `history_prices.data`: the price points as one JSON text; NULL stays null. */
public final class PriceListConverter {
    private static final Gson GSON = new Gson();

    public PriceListConverter() {
    }

    // The argument is not used.
    public PriceListConverter(int unused) {
    }

    public static String fromList(List list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static List<Object> toList(String value) {
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<Object>>() {}.getType());
    }
}
