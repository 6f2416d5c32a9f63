/*
 * Subclasses Gson's TypeToken, imported under an alias, to capture the type Any?.
 */
package unnamed

import com.google.gson.reflect.TypeToken as StateHolderBase

class ObjectResult : StateHolderBase<Any?>()
