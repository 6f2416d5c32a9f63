package unnamed

/**
 * Adds nothing of its own; holds FiatOrderView state through StateHolderBase.
 */
class ListAdapterBase : StateHolderBase<FiatOrderView>() {
}
