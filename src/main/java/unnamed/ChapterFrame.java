/*
 * Holds one CHAP chapter entry: an id, start and end times, start and end offsets and its nested
 * sub-frames, with value equality over all of them. The constructor rejects a start time later
 * than the end time and scans the sub-frames for the first text frame whose id matches and that
 * has values.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import java.util.Arrays;
import unnamed.id3.TextFrame;

public final class ChapterFrame extends CacheKey4 implements FrameContainer {
    public final String chapterId;
    public final int endTime;
    public final long endOffset;
    public final int startTime;
    public final long startOffset;
    public final CacheKey4[] subFrames;

    public ChapterFrame(String chapterId, int startTime, int endTime, long startOffset, long endOffset, CacheKey4[] subFrames) {
        super("CHAP");
        String firstValue;
        // Assertions.checkArgument throws IllegalArgumentException here; equal times such as 0 and
        // 0 pass.
        Assertions.checkArgument(startTime <= endTime);
        this.chapterId = chapterId;
        this.startTime = startTime;
        this.endTime = endTime;
        int length = subFrames.length;
        int index = 0;
        // Stops at the first matching text frame; firstValue stays null if none matches or
        // subFrames is empty.
        while (true) {
            if (index >= length) {
                firstValue = null;
                break;
            }
            CacheKey4 frame = subFrames[index];
            if (frame instanceof TextFrame) {
                TextFrame textFrame = (TextFrame) frame;
                if (textFrame.id.equals("") && !textFrame.values.isEmpty()) {
                    firstValue = (String) textFrame.values.get(0);
                    break;
                }
            }
            index++;
        }
        if (firstValue != null) {
            new LocaleKey(null, firstValue);
        }
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChapterFrame.class != obj.getClass()) {
            return false;
        }
        ChapterFrame chapterFrame = (ChapterFrame) obj;
        // Arrays.equals compares sub-frames element by element, so two chapters with equal
        // children in the same order are equal.
        return this.startTime == chapterFrame.startTime && this.endTime == chapterFrame.endTime && this.startOffset == chapterFrame.startOffset && this.endOffset == chapterFrame.endOffset && this.chapterId.equals(chapterFrame.chapterId) && Arrays.equals(this.subFrames, chapterFrame.subFrames);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from 17 * 31 = 527 and folds in the times and offsets with multiplier 31, and the
        // int cast keeps only each offset's low 32 bits. subFrames is left out, which still agrees
        // with equals because equal chapters share every hashed field.
        int hash = (((((((this.startTime + 527) * 31) + this.endTime) * 31) + ((int) this.startOffset)) * 31) + ((int) this.endOffset)) * 31;
        return this.chapterId.hashCode() + hash;
    }
}
