/*
 * Runs initialization directly through the callbacks on API 35 and above. Below that it submits an
 * init task to the callbacks' executor.
 */
package unnamed;

import android.os.Build;

public final class LazyInitializer {
    public volatile CryptoHolder primaryCache;
    public volatile FallbackHolder fallbackCache;
    public final InitCallbacks callbacks;
    public final boolean supported;

    public LazyInitializer(InitCallbacks callbacks) {
        this.callbacks = callbacks;
        this.supported = Build.VERSION.SDK_INT >= 35;
    }

    public final void initialize() {
        if (this.supported) {
            this.callbacks.onInitialized();
            return;
        }
        try {
            this.callbacks.executor.execute(new InitTask(this));
        } catch (Throwable e) {
            this.callbacks.onFailed(e);
        }
    }
}
