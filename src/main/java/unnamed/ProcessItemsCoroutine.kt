/*
 * Inserts all given items through the processor binding's dao, cast to ConversationDao.
 */
package unnamed

suspend fun processItems(processor: ChatProcessor, items: ArrayList<Any>) {
    val binding = processor.binding
    (binding.dao as ConversationDao).insertAll(items)
}
