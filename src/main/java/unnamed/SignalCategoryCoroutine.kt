/*
 * Invokes the options with the conversation's current key and the SIGNAL encryption category.
 */
package unnamed

import one.mixin.android.vo.EncryptCategory

suspend fun MessageOptions.updateSignalCategory(conversation: Conversation2) {
    invoke(conversation.currentKey(), EncryptCategory.SIGNAL)
}
