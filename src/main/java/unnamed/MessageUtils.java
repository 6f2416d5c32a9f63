/*
 * Gives a transcript message's media URL, or an empty string when it has none.
 */
package unnamed;

import one.mixin.android.vo.TranscriptMessage;

public final class MessageUtils {
    public static String attachmentUrl(TranscriptMessage message) {
        String url = message.getMediaUrl();
        return url == null ? "" : url;
    }
}
