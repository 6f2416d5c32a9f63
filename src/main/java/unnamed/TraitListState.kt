/*
 * Gson type token that captures the generic List<Trait> type for deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken as StateHolderBase

class TraitListState : StateHolderBase<List<Trait>>()
