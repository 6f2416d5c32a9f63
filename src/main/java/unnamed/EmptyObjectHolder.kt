/*
 * Subclasses Gson's TypeToken to capture the type Any at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken as TypedListBase

class EmptyObjectHolder : TypedListBase<Any>()
