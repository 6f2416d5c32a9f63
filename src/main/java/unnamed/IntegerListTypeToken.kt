/*
 * Gson type token that captures List<Int>, so the generic element type is kept at runtime for
 * deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken as TypedListBase

class IntegerListTypeToken : TypedListBase<List<Int>>()
