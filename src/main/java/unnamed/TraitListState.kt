package unnamed

/**
 * State holder for a list of Trait that adds no members of its own.
 */
class TraitListState : StateHolderBase<List<Trait>>()
