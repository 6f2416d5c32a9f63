/*
 * Runnable that delivers one analysed camera frame. When the analyzer is still attached, it builds
 * image info from the input frame, wraps the output proxy in a result, clips the optional crop
 * rectangle to the result bounds, and passes the result to the consumer. It then completes the
 * future with null. When the analyzer is detached, it fails the future instead.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class ImageAnalysisRunnable implements Runnable {
    public final AnalysisConfig analyzer;
    public final ImageProxy imageProxy;
    public final Matrix matrix;
    public final ImageProxy outputProxy;
    public final Rect cropRect;
    public final ResultConsumer consumer;
    public final FutureCompleter completer;

    public ImageAnalysisRunnable(AnalysisConfig analyzer, ImageProxy imageProxy, Matrix matrix, ImageProxy outputProxy, Rect cropRect, ResultConsumer consumer, FutureCompleter completer) {
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
        this.matrix = matrix;
        this.outputProxy = outputProxy;
        this.cropRect = cropRect;
        this.consumer = consumer;
        this.completer = completer;
    }

    @Override
    public void run() {
        AnalysisConfig analyzer = this.analyzer;
        ImageProxy imageProxy = this.imageProxy;
        Matrix matrix = this.matrix;
        ImageProxy outputProxy = this.outputProxy;
        Rect cropRect = this.cropRect;
        ResultConsumer consumer = this.consumer;
        FutureCompleter completer = this.completer;

        Object obj;
        if (analyzer.attached) {
            ArrayMapHolder tagBundle = imageProxy.getImageInfo().getTagBundle();
            long timestamp = imageProxy.getImageInfo().getTimestamp();
            // Reports rotation 0 when output rotation is enabled, because the output image is then
            // taken to be already rotated; otherwise it reports the relative rotation.
            int rotation = analyzer.outputRotationEnabled ? 0 : analyzer.relativeRotation;
            int flashState = imageProxy.getImageInfo().getFlashState();
            ImageInfoValue imageInfo = new ImageInfoValue(tagBundle, timestamp, rotation, matrix, flashState);
            AnalysisResult result = new AnalysisResult(outputProxy, null, imageInfo);
            Rect crop = cropRect;
            // An empty crop rectangle leaves the result's crop unset.
            if (!crop.isEmpty()) {
                if (crop != null) {
                    crop = new Rect(crop);
                    // Copies the crop before clipping so the shared rectangle is not changed. For
                    // example, a crop of (10,10,200,200) on a 100x100 result becomes
                    // (10,10,100,100). A crop of (150,150,200,200) has no overlap and becomes
                    // empty.
                    if (!crop.intersect(0, 0, result.width, result.height)) {
                        crop.setEmpty();
                    }
                }
                // Sets the crop under the result's lock because other threads may read it.
                obj = result.lock;
                synchronized (obj) {
                    result.cropRect = crop;
                }
            }
            consumer.accept(result);
            // The future completes only after the consumer has returned.
            completer.set((Void) null);
        } else {
            completer.setException(new CameraOperationException("ImageAnalysis is detached"));
        }
    }
}
