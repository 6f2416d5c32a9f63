/*
 * Transcoder with no int or object arguments and mode 3, shared as DEFAULT. Processing moves the
 * result to its parent, with argument 0, and then ends the current group.
 */
package unnamed;

public final class PaintDrawCommand extends Transcoder {
   public static final PaintDrawCommand DEFAULT = new PaintDrawCommand(0, 0, 3);

   public PaintDrawCommand(int intArgs, int objectArgs, int mode) {
      super(intArgs, objectArgs, mode);
   }

   @Override
   public final void process(ProtoReader reader, Flusher flusher, OperationResult result, Buffering buffering, ItemSource source) {
      OperationHelper.moveToParent(result, flusher, 0);
      result.endGroup();
   }
}
