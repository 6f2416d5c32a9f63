package unnamed

import com.google.gson.reflect.TypeToken as TypedListBase

/**
 * Subclassing TypeToken captures the type argument Any for Gson's reflection.
 */
class ObjectStore : TypedListBase<Any>()
