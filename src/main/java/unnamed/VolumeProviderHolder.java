/*
 * Holds volume-control settings and lazily creates a platform VolumeProvider from them. On API 30
 * and above it uses a provider that also takes the name, and below that a legacy provider. The
 * first call creates the provider, and later calls return the same object.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Build;
import android.os.Handler;

public final class VolumeProviderHolder {
    public final byte controlType;
    public int currentVolume;
    public final Handler handler;
    public final String name;
    public final ExoPlayerWrapper callback;
    public final int maxVolume;
    public VolumeProvider volumeProvider;

    public VolumeProviderHolder(int controlType, int maxVolume, int currentVolume, String name, Handler handler, ExoPlayerWrapper callback) {
        this.handler = handler;
        this.callback = callback;
        this.controlType = (byte) controlType;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
        this.name = name;
    }

    public final VolumeProvider getOrCreateVolumeProvider() {
        if (this.volumeProvider == null) {
            int i = Build.VERSION.SDK_INT;
            // currentVolume is read at creation time, so later changes to the field are not passed
            // to an existing provider.
            int i2 = this.currentVolume;
            byte b = this.controlType;
            // The name is passed only on API 30 and above, because VolumeProvider gained a
            // constructor with a control id string at that level.
            if (i >= 30) {
                this.volumeProvider = new ControlledVolumeProvider(this, b, this.maxVolume, i2, this.name);
            } else {
                this.volumeProvider = new LegacyVolumeProvider(this, b, this.maxVolume, i2);
            }
        }
        return this.volumeProvider;
    }
}
