/*
 * Produces an object when invoked, and the one-byte kind picks which. Kind 0 wraps the relay's
 * buffer in a new BufferSource. Any other kind returns a subdirectory named by the relay inside
 * the app's cache directory, creating that directory first.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class CacheDirProvider implements Function0
{
    public final byte kind;
    public final SocketRelay relay;

    public CacheDirProvider(final SocketRelay relay, final byte b) {
        this.kind = b;
        this.relay = relay;
    }

    @Override
    public final Object invoke()
    {
        final byte kind = this.kind;
        final SocketRelay relay = this.relay;
        switch (kind) {
            case 0: {
                return new BufferSource(relay.buffer);
            }
            default: {
                final Context context = relay.context;
                File cacheDir;
                // The external cache directory can be null, for example when shared storage is
                // unavailable, so the internal cache directory is used instead.
                if ((cacheDir = context.getExternalCacheDir()) == null) {
                    cacheDir = context.getCacheDir();
                }
                final File file = new File(StringBuilderFactory.concat(cacheDir.getAbsolutePath(), File.separator, relay.subdirectory));
                // The File is returned whatever mkdirs reports, so a directory left by an earlier
                // call is simply reused.
                file.mkdirs();
                return file;
            }
        }
    }
}
