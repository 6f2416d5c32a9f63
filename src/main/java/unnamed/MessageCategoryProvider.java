/*
 * Lazily picks the message category for one media kind under a given encryption setting.
 * CategoryResolver receives the plain, signal and encrypted categories of that kind and chooses
 * among them using encryptCategory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.vo.EncryptCategory;
import one.mixin.android.vo.MessageCategory;

public final class MessageCategoryProvider implements Function0 {
    /**
     * 0 selects image, 1 video and 2 data; any other value selects audio.
     */
    public final byte variant;
    public final EncryptCategory encryptCategory;

    public MessageCategoryProvider(EncryptCategory encryptCategory, byte variant) {
        this.variant = variant;
        this.encryptCategory = encryptCategory;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CategoryResolver.resolve(this.encryptCategory, MessageCategory.PLAIN_IMAGE, MessageCategory.SIGNAL_IMAGE, MessageCategory.ENCRYPTED_IMAGE);
            case 1:
                return CategoryResolver.resolve(this.encryptCategory, MessageCategory.PLAIN_VIDEO, MessageCategory.SIGNAL_VIDEO, MessageCategory.ENCRYPTED_VIDEO);
            case 2:
                return CategoryResolver.resolve(this.encryptCategory, MessageCategory.PLAIN_DATA, MessageCategory.SIGNAL_DATA, MessageCategory.ENCRYPTED_DATA);
            default:
                return CategoryResolver.resolve(this.encryptCategory, MessageCategory.PLAIN_AUDIO, MessageCategory.SIGNAL_AUDIO, MessageCategory.ENCRYPTED_AUDIO);
        }
    }
}
