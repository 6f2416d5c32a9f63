/*
 * Wraps an android.media.Image as an ImageProxy. The constructor builds one Clock3 wrapper per
 * image plane and fixes the metadata once. Format, size and close calls go straight to the
 * underlying Image.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

public final class AndroidImageProxy implements ImageProxy {
  public final Image image;
  public final Clock3[] planes;
  public final ImageInfoValue imageInfo;

  public AndroidImageProxy(Image image) {
    this.image = image;
    Image.Plane[] planes = image.getPlanes();
    // When the Image reports no planes, the proxy keeps an empty array, so getPlanes never returns
    // null.
    if (planes != null) {
      this.planes = new Clock3[planes.length];
      for (int i = 0; i < planes.length; i++) {
        this.planes[i] = new Clock3(planes[i]);
      }
    } else {
      this.planes = new Clock3[0];
    }
    // Only the timestamp here comes from the Image. The other metadata is empty, zero or an
    // identity Matrix, and it is read once, at construction.
    this.imageInfo = new ImageInfoValue(ArrayMapHolder.EMPTY, image.getTimestamp(), 0, new Matrix(), 0);
  }

  @Override
  public Image getImage() {
    return image;
  }

  @Override
  public ImageMetadata getImageInfo() {
    return imageInfo;
  }

  @Override
  public void close() {
    image.close();
  }

  @Override
  public PlaneData[] getPlanes() {
    return planes;
  }

  @Override
  public int getFormat() {
    return image.getFormat();
  }

  @Override
  public int getHeight() {
    return image.getHeight();
  }

  @Override
  public int getWidth() {
    return image.getWidth();
  }
}
