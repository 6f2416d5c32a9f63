/*
 * Gson TypeToken subclass whose type argument captures EntryValue for reflection.
 */
package unnamed

import com.google.gson.reflect.TypeToken as TypedListBase

class EntryHolder : TypedListBase<EntryValue>()
