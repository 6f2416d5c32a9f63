/*
 * Judges from the category's suffix alone whether a transcript message holds a file: SIGNAL_VIDEO
 * gives true, and a category ending _TEXT gives false.
 */
package unnamed;

import one.mixin.android.vo.TranscriptMessage;

public final class MessageFilter {
    public static boolean hasAttachment(TranscriptMessage message) {
        String category = message.getCategory();
        return category.endsWith("_IMAGE") || category.endsWith("_VIDEO") || category.endsWith("_DATA") || category.endsWith("_AUDIO");
    }
}
