/*
 * Converts the input to a possibly null encrypt category and hands it, with the conversation id,
 * to the updater.
 */
package unnamed

import one.mixin.android.vo.EncryptCategory

suspend fun categoryUpdate(categoryUpdater: suspend (String, EncryptCategory?) -> Unit, conversationId: String, categoryInput: CategoryInput) {
    val category = CategoryMapper.toEncryptCategory(categoryInput)
    categoryUpdater.invoke(conversationId, category)
}
