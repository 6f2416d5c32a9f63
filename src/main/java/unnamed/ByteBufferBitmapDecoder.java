/*
 * Decodes an image into a bitmap resource through Android ImageDecoder, choosing the path by kind.
 * Kind 0 decodes an image source itself and wraps the bitmap with its PlatformHelper delegate. Any
 * other kind turns a ByteBuffer into a source and hands it to its delegate's decodeBitmap.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements ImageDecoder2 {

  // 0 decodes an image source directly; any other kind wraps a ByteBuffer and delegates
  public final byte kind;
  public final Object delegate;

  public ByteBufferBitmapDecoder(byte kind) {
    this.kind = kind;
    // Kind 1 nests a kind-0 decoder, which is what decode's ByteBuffer path casts delegate to.
    // Every other kind gets a PlatformHelper, which decodeBitmap casts delegate to.
    this.delegate = kind == 1 ? new ByteBufferBitmapDecoder((byte) 0) : new PlatformHelper((byte) 16);
  }

  @Override
  public final boolean canHandle(Object obj, Options option) {
    switch (kind) {
      case 0:
        KindedDispatcher.asImageSource(obj);
        break;
      default:
        ByteBuffer buffer = (ByteBuffer) obj;
        break;
    }
    return true;
  }

  @Override
  public final Resource decode(Object obj, int i, int i2, Options option)
          throws IOException {
    switch (kind) {
      case 0:
        ImageDecoder.Source imageSource = KindedDispatcher.asImageSource(obj);
        return decodeBitmap(imageSource, i, i2, option);
      default:
        ByteBuffer buffer = (ByteBuffer) obj;
        ImageDecoder.Source source = ImageDecoder.createSource(buffer);
        return ((ByteBufferBitmapDecoder) this.delegate).decodeBitmap(source, i, i2, option);
    }
  }

  public final DecodedBitmapResource decodeBitmap(ImageDecoder.Source source, int i, int i2, Options option)
          throws IOException {
    // The listener receives the requested width and height and the options while the header is
    // read, before pixels are decoded.
    ImageDecoder.OnHeaderDecodedListener listener = new DownsampleOptions(i, i2, option);
    Bitmap bitmap = ImageDecoder.decodeBitmap(source, listener);
    // Priority 2 is Log.VERBOSE, so the size line appears only when that tag is enabled at verbose
    // level.
    if (Log.isLoggable("BitmapImageDecoder", 2)) {
      Log.v("BitmapImageDecoder", "Decoded [" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] for [" + i + "x" + i2 + "]");
    }
    // Works only on a decoder whose kind is not 1, since only then is delegate a PlatformHelper.
    PlatformHelper platformHelper = (PlatformHelper) this.delegate;
    return new DecodedBitmapResource(platformHelper, bitmap);
  }
}
