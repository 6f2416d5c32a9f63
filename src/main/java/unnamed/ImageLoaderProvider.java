/*
 * Builds an ImageLoader at construction that decodes bitmaps in sRGB on a decorated single-thread
 * executor, with maxDimension 4096. It keeps the application context, the settings and the log
 * session id; memoryCache and imageDecoder start null and are not set here.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.metrics.LogSessionId;

import java.util.concurrent.Executors;

public final class ImageLoaderProvider {
	public final Context context;
	public final ImageLoader imageLoader;
	public final ImageSettings settings;
	public final LogSessionId logSessionId;
	public MemoryCache memoryCache;
	public MultiRoleHolder imageDecoder;

	public ImageLoaderProvider(Context context, ImageSettings decoderFactory, LogSessionId contentResolver) {
		super();
		this.context = context.getApplicationContext();
		this.settings = decoderFactory;
		this.logSessionId = contentResolver;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
		ShapeStateBuilder builder = new ShapeStateBuilder(context);
		// With one thread, decode tasks submitted to this executor run one at a time.
		builder.executorService = ExecutorDecorators.decorate(Executors.newSingleThreadExecutor());
		builder.decodeOptions = options;
		builder.maxDimension = 4096;
		this.imageLoader = new ImageLoader(builder);
	}
}
