/*
 * Subclasses Gson's TypeToken with FiatOrderView so that generic type survives to runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken as StateHolderBase

class ListAdapterBase : StateHolderBase<FiatOrderView>() {
}
