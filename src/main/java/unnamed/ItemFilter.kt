/*
 * Matches stored items against a query by testing each item's key for equality, either as a yes/no
 * check, by appending matches to a caller's list, or through a flow pipeline.
 */
package unnamed

class ItemFilter(val items: ArrayList<Any?>) : SearchIndex {

    /**
     * Returns true when no item's key equals query, including for an empty list, and stops
     * scanning at the first match.
     */
    override fun hasNoMatch(query: SearchQuery): Boolean {
        val items = this.items
        var flag = false
        if (!items.isEmpty()) {
            val iter = items.iterator()
            while (iter.hasNext()) {
                // An item that is not a StateHolderContract throws ClassCastException here.
                if ((iter.next() as StateHolderContract).key == query) {
                    flag = true
                    break
                }
            }
        }
        flag = flag.not()
        return flag
    }

    /**
     * Appends matches in list order without clearing outList first, so repeated calls add
     * duplicates.
     */
    override fun collectMatches(query: SearchQuery, outList: ArrayList<Any?>) {
        val iter = this.items.iterator()
        while (iter.hasNext()) {
            val victimContext = iter.next() as StateHolderContract
            if (victimContext.key == query) {
                outList.add(victimContext)
            }
        }
    }

    override fun observeMatches(
        query: SearchQuery,
        mapping: Function1<*, *>
    ): Collection<*> {
        val flow = FlowUtil.map(
            ItemFlow(1.toByte(), this.items),
            CheckRule.DEFAULT_VALUE
        )
        val unfiltered = FilteredFlow(
            flow,
            true,
            KindPredicate(query, 1.toByte())
        )
        // The items are mapped with CheckRule.DEFAULT_VALUE, those accepted by KindPredicate for
        // the query are kept, and the result is collected into a list.
        return FlowUtil.toList(unfiltered)
    }
}
