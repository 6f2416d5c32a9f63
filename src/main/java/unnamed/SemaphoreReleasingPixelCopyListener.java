/*
 * Finishes a PixelCopy request by logging whether it succeeded and then releasing one permit, so a
 * thread that acquires the semaphore can wait for the copy.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

// Handles PixelCopy completion with semaphore-based synchronization
public final class SemaphoreReleasingPixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
  public final Semaphore semaphore;

  public SemaphoreReleasingPixelCopyListener(Semaphore semaphore) {
    this.semaphore = semaphore;
  }

  @Override
  public final void onPixelCopyFinished(int result) {
    // Zero is PixelCopy.SUCCESS; any other code is logged as a failure.
    if (result == 0) {
      LogFilter.debug("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
    } else {
      LogFilter.warn("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + result);
    }
    // The release happens on both paths, so a failed copy still unblocks a waiter.
    this.semaphore.release();
  }
}
