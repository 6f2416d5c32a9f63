package unnamed

/**
 * Each item this state holds is itself a list of strings.
 */
class StringListState : TypedListBase<List<String>>()
