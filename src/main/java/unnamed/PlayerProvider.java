package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import one.mixin.android.MixinApplication;

/** The process's one video player (Media3 ExoPlayer on the application context), built when first asked for (ValueFactory2 kind 20). */
public final class PlayerProvider {
    private static ExoPlayer player;

    private PlayerProvider() {
    }

    public static synchronized ExoPlayer obtain() {
        if (player == null) {
            player = new ExoPlayer.Builder(MixinApplication.appContext).build();
        }
        return player;
    }
}
