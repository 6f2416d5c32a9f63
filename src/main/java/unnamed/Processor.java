package unnamed;

public interface Processor {

   Object process(AttachmentItem attachment, Resumable continuation);

   boolean isReady();
}
