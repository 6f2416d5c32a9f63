/*
 * Subclasses Gson's TypeToken so ListItem's generic type is kept at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken as TypedListBase

class ItemAdapterBase : TypedListBase<ListItem>() {
}
