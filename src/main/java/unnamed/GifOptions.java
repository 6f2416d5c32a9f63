/*
 * Declares two Glide decode options as memory-only Option keys, built once in the static
 * initializer: the GIF decode format, defaulting to DecodeFormat.DEFAULT, and a disable-animation
 * flag defaulting to false.
 */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public abstract class GifOptions {
    public static final Option DECODE_FORMAT_OPTION;
    public static final Option DISABLE_ANIMATION_OPTION;

    static {
        DecodeFormat defaultFormat = DecodeFormat.DEFAULT;
        DECODE_FORMAT_OPTION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", defaultFormat);
        DISABLE_ANIMATION_OPTION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
    }
}
