package unnamed

/**
 * A TypedListBase fixed to EntryValue, with nothing added.
 */
class EntryHolder : TypedListBase<EntryValue>()
