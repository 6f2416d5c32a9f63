package unnamed;

/**
 * By default the decode format is DEFAULT. Animation stays enabled because DisableAnimation
 * defaults to false.
 */
public abstract class GifOptions {
    public static final DecodeOption DECODE_FORMAT_OPTION;
    public static final DecodeOption DISABLE_ANIMATION_OPTION;

    static {
        GifDecodeFormat defaultFormat = GifDecodeFormat.DEFAULT;
        DECODE_FORMAT_OPTION = DecodeOption.of(defaultFormat, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
        DISABLE_ANIMATION_OPTION = DecodeOption.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    }
}
