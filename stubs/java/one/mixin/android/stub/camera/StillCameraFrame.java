// Stand-in for the camera device (no camera under the JVM): one still frame. See the class comment below.
package one.mixin.android.stub.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.TagBundle;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for the camera device, which can't be had here (no camera under the JVM): one still
 * frame of what the camera sees, given as a bitmap, delivered as CameraX delivers a frame: an
 * ImageProxy in the camera's JPEG format (one plane holding the JPEG, the rotation in its ImageInfo).
 */
public final class StillCameraFrame implements ImageProxy {
    private final int width;
    private final int height;
    private final PlaneProxy[] planes;
    private final ImageInfo info;
    private Rect cropRect;
    private boolean closed;

    public StillCameraFrame(Bitmap scene, long timestampNs) {
        width = scene.getWidth();
        height = scene.getHeight();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        scene.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        planes = new PlaneProxy[] {new Plane(ByteBuffer.wrap(jpeg.toByteArray()), 0, 0)};
        info = ImmutableImageInfo.create(TagBundle.emptyBundle(), timestampNs, 0, new Matrix(), 0);
        cropRect = new Rect(0, 0, width, height);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override public void close() { closed = true; }
    @Override public Rect getCropRect() { return cropRect; }
    @Override public void setCropRect(Rect rect) { cropRect = rect == null ? new Rect(0, 0, width, height) : rect; }
    @Override public int getFormat() { return ImageFormat.JPEG; }
    @Override public int getHeight() { return height; }
    @Override public int getWidth() { return width; }
    @Override public PlaneProxy[] getPlanes() { return planes; }
    @Override public ImageInfo getImageInfo() { return info; }
    @Override public Image getImage() { return null; }

    private static final class Plane implements PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        Plane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }
}
