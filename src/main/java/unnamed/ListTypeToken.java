/*
 * Subclassing TypeToken fixes the type Gson captures as raw ArrayList.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ListTypeToken extends TypeToken<ArrayList> {
}
