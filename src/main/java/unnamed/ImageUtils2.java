/*
 * Holds static helpers for image and picture-in-picture work: turning a planar image or a bitmap
 * into an NV21 byte buffer, hashing a bitmap into a short BlurHash string, and sizing and placing
 * a floating video window. toYuvBuffer either copies the planes of the image, through copyPlane,
 * or converts bitmap pixels one at a time. getPipLayout reads the saved side and offset values
 * from preferences and derives the window size from the aspect ratio. It then asks
 * computeAxisPosition for each coordinate. getInstance lazily creates the shared PipVideoView, and
 * getContext reads the context held by that class.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.Image;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import one.mixin.android.ui.PipVideoView;

public abstract class ImageUtils2 {

   public static final ComposableLambda CONFIG = new ComposableLambdaImpl(213423437, false, new ScreenContentLambda((byte)9));

   // Converts the image to NV21: the Y plane followed by interleaved V and U bytes.
   public static ByteBuffer toYuvBuffer(DetectionListener image) {
      try {
         int format = image.format;
         // Format -1 takes the bitmap path further below; of the other formats only 35 reaches the
         // plane copy, and values not listed here raise MessageException2.
         if (format != -1) {
            if (format == 17) {
               Preconditions3.checkNotNull(null);
               throw null;
            }

            if (format != 35) {
               if (format != 842094169) {
                  throw new MessageException2("Unsupported image format", 13);
               }

               Preconditions3.checkNotNull(null);
               throw null;
            }

            Image.Plane[] planes = image.getPlanes();
            Preconditions3.checkNotNull(planes);
            int width = image.width;
            int height = image.height;
            int size = width * height;
            // NV21 needs one luma byte per pixel plus one V and one U byte per 2x2 block: for
            // 640x480 that is 307200 + 2*76800 = 460800 bytes.
            byte[] nv21 = new byte[size + 2 * (size / 4)];
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();
            // V's start is moved forward by one and U's end back by one. When both planes are
            // windows onto the same interleaved memory, this lines them up, so an equal remaining
            // length and equal contents reveal that layout. Position and limit are restored right
            // after, so the later reads start from the original bounds.
            int vPosition = vBuffer.position();
            int uLimit = uBuffer.limit();
            ((Buffer)vBuffer).position(vPosition + 1);
            ((Buffer)uBuffer).limit(uLimit - 1);
            int remaining = vBuffer.remaining();
            // chromaSize is the interleaved chroma byte count, 153600 for 640x480; a shared V view
            // of chromaSize-1 bytes has chromaSize-2 bytes remaining after the one-byte shift.
            int chromaSize = 2 * size / 4;
            // the V and U planes share one interleaved buffer
            boolean interleaved = remaining == chromaSize - 2 && vBuffer.compareTo(uBuffer) == 0;
            ((Buffer)vBuffer).position(vPosition);
            ((Buffer)uBuffer).limit(uLimit);
            // In the shared layout the Y plane is copied whole and the first V byte goes to index
            // size. The U view starts one byte after V in the same memory, so its chromaSize-1
            // bytes (U0, V1, U1, ...) complete the V,U sequence.
            if (interleaved) {
               planes[0].getBuffer().get(nv21, 0, size);
               ByteBuffer uData = planes[1].getBuffer();
               planes[2].getBuffer().get(nv21, size, 1);
               uData.get(nv21, size + 1, chromaSize - 1);
            } else {
               // Each plane is copied separately here: Y densely from 0, V into the even chroma
               // slots from size, and U into the odd ones from size+1, which gives the same V,U
               // order.
               copyPlane(planes[0], width, height, nv21, 0, 1);
               copyPlane(planes[1], width, height, nv21, size + 1, 2);
               copyPlane(planes[2], width, height, nv21, size, 2);
            }

            return ByteBuffer.wrap(nv21);
         }

         Bitmap source = image.bitmap;
         Preconditions3.checkNotNull(source);
         // A HARDWARE bitmap is copied to ARGB_8888 first so that getPixels can read its pixels.
         Bitmap bitmap = source.getConfig() == Bitmap.Config.HARDWARE ? source.copy(Bitmap.Config.ARGB_8888, source.isMutable()) : source;
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         int chromaIndex = width * height;
         int[] pixels = new int[chromaIndex];
         bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
         // Chroma space is rounded up for odd sizes: a 3x3 bitmap gets 9 luma bytes plus
         // ceil(1.5)*2*ceil(1.5) = 8 chroma bytes, 17 in all. Only absolute puts are used, so the
         // returned buffer's position stays 0.
         ByteBuffer buffer = ByteBuffer.allocateDirect(((int)Math.ceil(height / 2.0) << 1) * (int)Math.ceil(width / 2.0) + chromaIndex);
         int lumaIndex = 0;
         int pixelIndex = 0;

         // RGB to YUV conversion
         for(int row = 0; row < height; ++row) {
            for(int column = 0; column < width; ++column) {
               int pixel = pixels[pixelIndex];
               int blue = pixel & 255;
               int red = pixel >> 16 & 255;
               int green = pixel >> 8 & 255;
               // Fixed-point luma: the weighted sum is rounded with +128, divided by 256 with >>8,
               // and offset by 16. White (255,255,255) gives (56100+128)>>8 = 219, +16 = 235;
               // black gives 16.
               buffer.put(lumaIndex++, (byte)Math.min(255, (blue * 25 + (green * 129 + red * 66) + 128 >> 8) + 16));
               // A chroma pair is written at even rows and even overall pixel index. The
               // red-weighted byte comes first and the blue-weighted one second, matching the V,U
               // order of the plane path.
               if (row % 2 == 0 && pixelIndex % 2 == 0) {
                  buffer.put(chromaIndex++, (byte)Math.min(255, (red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128));
                  buffer.put(chromaIndex++, (byte)Math.min(255, (red * -38 - green * 74 + blue * 112 + 128 >> 8) + 128));
               }

               ++pixelIndex;
            }
         }

         return buffer;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Copies one image plane into the output array, advancing the output index by outputStride per pixel.
   public static final void copyPlane(Image.Plane plane, int width, int height, byte[] output, int offset, int outputStride) {
      ByteBuffer buffer = plane.getBuffer();
      ((Buffer)buffer).rewind();
      int limit = buffer.limit();
      // rows is limit/rowStride rounded up, because the last row can lack its padding: rowStride
      // 640 and limit 153599 give 240 rows.
      int rows = (plane.getRowStride() + limit - 1) / plane.getRowStride();
      // With 0 rows the next line would divide by zero, so an empty plane copies nothing.
      if (rows != 0) {
         // columns scales width by the plane's vertical subsampling: a 640x480 image gives
         // 640/(480/480) = 640 columns for 480 rows and 640/(480/240) = 320 for 240 rows.
         int columns = width / (height / rows);
         int rowStart = 0;

         for(int row = 0; row < rows; ++row) {
            int index = rowStart;

            for(int column = 0; column < columns; ++column) {
               // Reads are absolute: index steps by pixelStride within a row and restarts at the
               // next rowStride boundary, which skips row padding.
               output[offset] = buffer.get(index);
               offset += outputStride;
               index += plane.getPixelStride();
            }

            rowStart += plane.getRowStride();
         }
      }
   }

   /**
    * Builds a 4x3 BlurHash: 12 colour factors are averaged over all pixels in linear light, then
    * packed as base-83 digits into a 28-character string.
    */
   public static String encodeBlurHash(Bitmap bitmap) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int pixelCount = width * height;
      int[] pixels = new int[pixelCount];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      // 4 x 3 components
      double[][] factors = new double[4 * 3][3];

      for(int componentY = 0; componentY < 3; ++componentY) {
         for(int componentX = 0; componentX < 4; ++componentX) {
            double normalisation;
            // Only the (0,0) average keeps weight 1; every other cosine factor is doubled.
            if (componentX == 0 && componentY == 0) {
               normalisation = 1.0;
            } else {
               normalisation = 2.0;
            }

            int factorIndex = componentY * 4 + componentX;
            double red = 0.0;
            double green = 0.0;
            double blue = 0.0;

            // Each factor sums, over every pixel, the linear channel value times
            // cos(pi*componentX*x/width)*cos(pi*componentY*y/height), so the bitmap is scanned 12
            // times.
            for(int x = 0; x < width; ++x) {
               for(int y = 0; y < height; ++y) {
                  double horizontal = Math.cos(componentX * 3.141592653589793 * x / width) * normalisation;
                  double basis = Math.cos(componentY * 3.141592653589793 * y / height) * horizontal;
                  int pixel = pixels[y * width + x];
                  red = Utf8Codec.srgbToLinear(pixel >> 16 & 255) * basis + red;
                  green = Utf8Codec.srgbToLinear(pixel >> 8 & 255) * basis + green;
                  blue = Utf8Codec.srgbToLinear(pixel & 255) * basis + blue;
               }
            }

            double scale = 1.0 / pixelCount;
            double[] factor = factors[factorIndex];
            factor[0] = red * scale;
            factor[1] = green * scale;
            factor[2] = blue * scale;
         }
      }

      // The layout is 1 size char, 1 maximum char, 4 DC chars and 2 chars per AC factor, so 6 +
      // 2*11 = 28 characters.
      char[] hash = new char[6 + 2 * (factors.length - 1)];
      // 21 packs the grid as (4-1) + (3-1)*9; the calls take value, output, digit count and start
      // index.
      Base83.encode(21L, hash, 1, 0);
      double maximumValue;
      if (factors.length > 1) {
         int length = factors.length;
         double actualMaximum = Double.NEGATIVE_INFINITY;

         for(int i = 1; i < length; ++i) {
            for(int channel = 0; channel < factors[i].length; ++channel) {
               double value = factors[i][channel];
               if (value > actualMaximum) {
                  actualMaximum = value;
               }
            }
         }

         // The largest AC value is quantised to 0..82 and maximumValue is rebuilt from that digit,
         // so the scale can be recovered from the hash. For example, 0.25 gives floor(41.5-0.5) =
         // 41 and maximumValue 42/166, about 0.253.
         double quantisedMaximum = Math.floor(Math.max(0.0, Math.min(82.0, Math.floor(actualMaximum * 166.0 - 0.5))));
         maximumValue = (quantisedMaximum + 1.0) / 166.0;
         Base83.encode(Math.round(quantisedMaximum), hash, 1, 1);
      } else {
         Base83.encode(0L, hash, 1, 1);
         maximumValue = 1.0;
      }

      double[] dc = factors[0];
      // DC channels go back to sRGB bytes and are packed as 0xRRGGBB, which needs 4 base-83
      // digits.
      Base83.encode((Utf8Codec.linearToSrgb(dc[0]) << 16) + (Utf8Codec.linearToSrgb(dc[1]) << 8) + Utf8Codec.linearToSrgb(dc[2]), hash, 4, 2);

      for(int i = 1; i < factors.length; ++i) {
         double[] factor = factors[i];
         // Each AC channel is divided by maximumValue, square-root companded with its sign kept,
         // and mapped to 0..18; a zero factor gives floor(9.5) = 9.
         double quantRed = Math.floor(Math.max(0.0, Math.min(18.0, Math.floor(Utf8Codec.signedPow(factor[0] / maximumValue, 0.5) * 9.0 + 9.5))));
         // The channels combine as R*361 + G*19 + B, at most 6858, which fits 2 base-83 digits
         // (83*83 = 6889); an all-zero factor encodes 3429.
         Base83.encode(Math.round(Math.floor(Math.max(0.0, Math.min(18.0, Math.floor(Utf8Codec.signedPow(factor[1] / maximumValue, 0.5) * 9.0 + 9.5))))
                 * 19.0 + quantRed * 19.0 * 19.0
                 + Math.floor(Math.max(0.0, Math.min(18.0, Math.floor(Utf8Codec.signedPow(factor[2] / maximumValue, 0.5) * 9.0 + 9.5))))), hash, 2,
                 (i - 1) * 2 + 6);
      }

      return new String(hash);
   }

   public static Context getContext() {
      return (Context)PipVideoView.contextLazy.getValue();
   }

   /**
    * The second read inside the PipVideoView class lock stops two callers that both saw null from
    * each constructing an instance.
    */
   public static PipVideoView getInstance() {
      PipVideoView instance = PipVideoView.instance;
      if (instance == null) {
         synchronized(PipVideoView.class) {
            instance = PipVideoView.instance;
            if (instance == null) {
               instance = new PipVideoView();
               PipVideoView.instance = instance;
            }
         }
      }

      return instance;
   }

   public static WindowLayout getPipLayout(float aspectRatio) {
      SharedPreferences preferences = PreferenceStore.getPreferences(getContext());
      // If no value is stored, x uses side 1 and y uses side 0.
      int sideX = preferences.getInt("sidex", 1);
      int sideY = preferences.getInt("sidey", 0);
      float offsetX = preferences.getFloat("", 0.0F);
      float offsetY = preferences.getFloat("", 0.0F);
      boolean landscape = ActivityNavigator.isLandscape(getContext());
      Point screenSize = ActivityNavigator.getScreenSize(getContext());
      int screenWidth;
      int screenHeight;
      // In landscape the two screen dimensions are swapped so width and height follow the current
      // orientation.
      if (landscape) {
         screenWidth = screenSize.y;
         screenHeight = screenSize.x;
      } else {
         screenWidth = screenSize.x;
         screenHeight = screenSize.y;
      }

      int width;
      int height;
      // Wide video takes two thirds of the screen width: ratio 16/9 on a 1080-wide screen gives
      // 720x405. Otherwise height is a third of screen height with width capped at half the screen
      // width, so ratio 1 on 1080x1920 gives 640, capped to 540x540.
      if (aspectRatio > 1.0F) {
         width = screenWidth * 2 / 3;
         height = (int)((float)width / aspectRatio);
      } else {
         height = screenHeight / 3;
         width = (int)((float)height * aspectRatio);
         int maxWidth = screenWidth / 2;
         if (width > maxWidth) {
            height = (int)((float)maxWidth / aspectRatio);
            width = maxWidth;
         }
      }

      int x = computeAxisPosition(true, sideX, offsetX, width, screenWidth, screenHeight);
      float y = computeAxisPosition(false, sideY, offsetY, height, screenWidth, screenHeight);
      WindowLayout layout = new WindowLayout((byte)1);
      layout.x = x;
      layout.y = y;
      layout.width = width;
      layout.height = height;
      return layout;
   }

   // side 0 keeps the start margin, side 1 the end margin, any other side places by the stored offset
   public static int computeAxisPosition(boolean horizontal, int side, float offset, int size, int screenWidth, int screenHeight) {
      int available;
      if (horizontal) {
         available = screenWidth - size;
      } else {
         available = screenHeight - size;
      }

      if (side != 0) {
         if (side != 1) {
            // The offset is a fraction of the span left after a 10 dp margin on each side: with
            // 400 px available and 10 dp = 30 px, offset 0.5 gives rint(340*0.5) + 30 = 200.
            return (int)((float)Math.rint((double)((float)(available - ActivityNavigator.dpToPx(getContext(), 20.0F)) * offset)) + (float)ActivityNavigator.dpToPx(getContext(), 10.0F));
         } else {
            return available - ActivityNavigator.dpToPx(getContext(), 10.0F);
         }
      } else {
         return ActivityNavigator.dpToPx(getContext(), 10.0F);
      }
   }

   public static boolean isUtf8LeadByte(byte value) {
      boolean lead;
      // As signed bytes, 0x80..0xBF are -128..-65, so only those continuation bytes give false;
      // 0x00..0x7F and 0xC0..0xFF give true.
      if (value > -65) {
         lead = true;
      } else {
         lead = false;
      }

      return lead;
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
