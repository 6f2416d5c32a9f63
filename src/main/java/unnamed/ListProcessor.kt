/*
 * Forwards a list to the delegate's repository handler and returns its result.
 */
package unnamed

class ListProcessor(private val source: SheetDelegate) {
    suspend operator fun invoke(items: List<*>): Any? = source.repository.handler.process(items)
}
