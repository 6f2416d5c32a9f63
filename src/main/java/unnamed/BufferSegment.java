/*
 * A Node over the start-to-end range of a MarkdownText; both constructors pass only text, start
 * and end upward.
 */
package unnamed;

import java.util.ArrayList;

public final class BufferSegment extends Node {
   public static final ArrayList EMPTY_LIST = new ArrayList(0);

   public BufferSegment(MarkdownText text, int start, int end) {
      super(text, start, end);
   }

   public BufferSegment(MarkdownText text, int start, int end, int flags) {
      super(text, start, end);
   }
}
