/*
 * A Gson TypeToken that keeps ArrayList<String> as a full generic type when deserializing.
 */
package unnamed

import com.google.gson.reflect.TypeToken as TypedListBase

import java.util.ArrayList

class StringListTypeToken : TypedListBase<ArrayList<String>>() {
}
