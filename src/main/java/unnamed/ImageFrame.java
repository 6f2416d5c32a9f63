/*
 * Wraps an android.media.Image and copies its format, size and timestamp once at construction, so
 * toString can describe the frame without touching the image. unwrap returns the Image itself when
 * asked for its Kotlin class; on API levels above O_MR1 it returns whatever the hardware buffer
 * helper gives for any other class.
 */
package unnamed;

import kotlin.reflect.KClass;

import android.media.Image;
import android.os.Build;

public final class ImageFrame implements ImageHolder2 {
    public final Image image;
    public final int format;
    public final int width;
    public final int height;
    public final long timestamp;

    public ImageFrame(Image image) {
        this.image = image;
        this.format = image.getFormat();
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.timestamp = image.getTimestamp();
    }

    @Override
    public Object unwrap(KClass key) {
        if (key.equals(KotlinClasses.factory.kotlinClass(Image.class))) {
            return image;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            return ImageWrapperFactory.getHardwareBufferIfType(image, key);
        }
        return null;
    }

    @Override
    public void close() {
        // Releases the underlying image; the copied fields stay readable afterwards, so toString
        // still works.
        image.close();
    }

    @Override
    public String toString() {
        return "Image-" + ImageFormatNames.nameOf(format) + "-w" + width + "h" + height + "-t" + timestamp;
    }
}
