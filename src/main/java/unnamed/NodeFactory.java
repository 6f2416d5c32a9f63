/*
 * Declares one method that builds a Gson TypeAdapter from a Gson instance and a TypeToken.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface NodeFactory {

    TypeAdapter create(Gson wrappedAdapter, TypeToken typedList);
}
