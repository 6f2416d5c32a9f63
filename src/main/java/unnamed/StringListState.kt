/*
 * Subclassing TypeToken lets Gson see the full List<String> type at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken as TypedListBase

class StringListState : TypedListBase<List<String>>()
