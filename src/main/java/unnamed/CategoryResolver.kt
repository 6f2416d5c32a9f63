package unnamed

import one.mixin.android.vo.EncryptCategory
import one.mixin.android.vo.MessageCategory

/** Picks a message category by how the conversation's messages are carried. */
object CategoryResolver {
    @JvmStatic
    fun resolve(
        encryptCategory: EncryptCategory,
        plain: MessageCategory,
        signal: MessageCategory,
        encrypted: MessageCategory,
    ): MessageCategory =
        when (encryptCategory) {
            EncryptCategory.PLAIN -> plain
            EncryptCategory.SIGNAL -> signal
            EncryptCategory.ENCRYPTED -> encrypted
        }
}
