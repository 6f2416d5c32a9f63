/*
 * Supplies a ConnectivityManager through get() and builds codec adapters through createAdapter,
 * which picks a synchronous or an asynchronous adapter from the API level and a device feature.
 * The asynchronous path derives a track type from the format's MIME type and logs it. It then
 * gives a wrapper two thread suppliers for that track type before creating the adapter.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.io.IOException;

public final class AdaptiveCodecFactory implements InstanceProvider, CodecAdapterFactory {
    public final Context context;

    /**
     * Uses the application context when one exists, so the factory does not keep the caller's own
     * context.
     */
    public AdaptiveCodecFactory(AppContext context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public AdaptiveCodecFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }

    @Override
    public final CodecAdapter createAdapter(ComponentContainer container) throws IOException {
        CodecAdapter adapter;
        // The synchronous path runs only below API 31, and then only when the context is null, the
        // API is below 28, or the named system feature is absent. For example, API 30 with the
        // feature present takes the asynchronous path, while API 27 always takes the synchronous
        // one.
        if (Build.VERSION.SDK_INT < 31 && (this.context == null || Build.VERSION.SDK_INT < 28 || !this.context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
            adapter = (new AppContextProvider((byte)13)).createAdapter(container);
        } else {
            int trackType = StringUtils.trackTypeOf(((BitmapSize) container.format).mimeType);
            CommonUtils2.logInfo("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(BinarySearch.describeTrackType(trackType)));
            EventWrapper factory = new EventWrapper(new CodecThreadSupplier((byte) 0, trackType), new CodecThreadSupplier((byte) 1, trackType));
            factory.enabled = true;
            adapter = factory.createAdapter(container);
        }

        return adapter;
    }
}
