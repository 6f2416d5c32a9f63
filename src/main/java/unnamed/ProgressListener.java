package unnamed;

/**
 * Receives progress as a long value, plus a completion signal.
 */
public interface ProgressListener {

  public void onProgress(long progress);

  public void onComplete();
}
