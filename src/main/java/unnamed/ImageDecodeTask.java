/*
 * Turns an image source held in memory or behind a data source into a fetch result, and a variant
 * byte fixed at construction picks the handling. Byte arrays, ByteBuffers and MediaDataSources
 * become readable sources tied to the options' file system. Drawables are returned directly as
 * images. Media sources are tagged as disk data and the rest as memory data.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class ImageDecodeTask implements ImageDecoder3 {
   /**
    * Must match the runtime type of source, because each case casts source without checking.
    */
   public final byte variant;
   public final Object source;
   public final Options2 options;

   public ImageDecodeTask(Object source, Options2 options, byte variant) {
      this.variant = variant;
      this.source = source;
      this.options = options;
   }

   @Override
   public final Object decode(DecodeContext chain) {
      switch (this.variant) {
         case 0:
            BufferSink buffer = new BufferSink();
            buffer.writeBytes((byte[])this.source);
            // A byte array is written into a new buffer and exposed as a source on the options'
            // file system.
            return new SourceFetchResult(ImageSources.fromBuffer(buffer, this.options.fileSystem), null, DataMarker.MEMORY);
         case 1:
            ByteBuffer byteBuffer = (ByteBuffer)this.source;
            // The ByteBuffer is read through a reader, and it is also kept in a wrapper passed to
            // the temp-file handle.
            return new SourceFetchResult(new TempFileHandle(new BufferedInput(new ByteBufferReader(byteBuffer)), this.options.fileSystem, new ByteBufferWrapper(byteBuffer)), null, DataMarker.MEMORY);
         case 2:
            Drawable drawable = (Drawable)this.source;
            Bitmap.Config[] configs = BitmapConfigs.VALID_CONFIGS;
            // Vector drawables are rendered into a bitmap first
            boolean converted = drawable instanceof VectorDrawable || drawable instanceof VectorLikeDrawable;
            if (converted) {
               // Rasterizes at the requested size and scale, capped by any max-bitmap-size extra.
               // Inexact precision passes true for the final flag.
               Bitmap bitmap = DrawableRenderer.toBitmap(drawable, OptionsExtensions.bitmapConfig(this.options), this.options.size, this.options.scale, (MaxBitmapSize)OptionExtras.extra(this.options, ImageOptionKeys.MAX_BITMAP_SIZE), this.options.precision == Precision.INEXACT);
               Resources resources = this.options.context.getResources();
               drawable = new BitmapDrawable(resources, bitmap);
            }
            // The middle argument tells callers whether the drawable was rasterized here.
            return new ImageFetchResult(ImageConversions.asImage(drawable), converted, DataMarker.MEMORY);
         default:
            MediaDataSource mediaDataSource = (MediaDataSource)this.source;
            // Every variant other than 0 to 2 treats source as a MediaDataSource.
            return new SourceFetchResult(new TempFileHandle(new BufferedInput(new MediaDataSourceReader(mediaDataSource)), this.options.fileSystem, new MediaDataSourceWrapper(mediaDataSource)), null, DataMarker.DISK);
      }
   }
}
