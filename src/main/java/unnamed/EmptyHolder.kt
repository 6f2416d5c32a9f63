/*
 * Subclasses Gson's TypeToken with Any, so its captured type is Any.
 */
package unnamed

import com.google.gson.reflect.TypeToken as TypedListBase

class EmptyTypeToken : TypedListBase<Any>() {

}
