/*
 * Decides once, when constructed, whether the display is closer to 16:9 than to 4:3, and logs that
 * choice. On small screens it measures the raw display metrics, and otherwise it measures the
 * window size. createRequest then writes the choice into each request's options before copying and
 * checking them.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Chooses between a 4:3 and a 16:9 aspect ratio, whichever is closer to the display's.
 */
public final class AspectRatioSelector extends ComposeEnumHelper {
  public final boolean isWideAspect;

  public AspectRatioSelector(Context context) {
    super((byte) 18);
    int windowWidth;
    int windowHeight;

    if (CompatHelper.isSmallScreen(context)) {
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      windowWidth = displayMetrics.widthPixels;
      windowHeight = displayMetrics.heightPixels;
    } else {
      windowWidth = CompatHelper.getWindowWidth(context);
      windowHeight = CompatHelper.getWindowHeight(context);
    }

    float width = windowWidth;
    float height = windowHeight;
    // Divides the long side by the short side, so orientation doesn't matter; for example,
    // 1080x1920 gives 1920/1080 ≈ 1.778.
    float ratio = (width < height ? height : width) / (width > height ? height : width);
    // For a ratio of 1.778 the distance to 16/9 is 0 and to 4/3 is 0.444, so it is wide; an exact
    // tie also counts as wide.
    boolean isWide = Math.abs(ratio - (float) 4 / 3.0f) < Math.abs(ratio - (float) 16 / 9.0f) ? false : true;
    this.isWideAspect = isWide;
    TreeRoot.instance.d(HashCombiner.concat(isWide ? 1 : 0, "aspectRatio:"));
  }

  /**
   * Stores the chosen aspect ratio in the request options.
   */
  @Override
  public final StreamRequestResult createRequest(StreamRequest request) {
    ConfigurableStream configurer = new ConfigurableStream(isWideAspect ? 1 : 0);
    OptionValueWrapper wrapper = new OptionValueWrapper(configurer, null);
    MutableOptions options = request.options;
    // The option is inserted before copyOf, so the copied container carries it.
    options.insertOption(StreamOptions.aspectConfigKey, wrapper);
    ButtonStatusContent options2 = new ButtonStatusContent(OptionsContainer.copyOf(options));
    StreamOptions.check(options2);
    return new StreamRequestResult(options2);
  }
}
