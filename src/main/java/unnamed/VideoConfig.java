/*
 * Builds two fixed frame-rate ranges and a default VideoProfileConfig when the class loads. The
 * profile comes from a builder around a new VideoOutput whose options receive priority value 5,
 * the video-record capture type, a default output factory and a default dynamic range. Those
 * options are then wrapped into an options container.
 */
package unnamed;

import android.util.Range;

public final class VideoConfig {
    public static final Range FIXED_120_FPS_RANGE;
    public static final Range FIXED_30_FPS_RANGE;
    public static final VideoProfileConfig CAPTURE_PROFILE;

    static {
        final CaptureType captureType = CaptureType.VIDEO_RECORD;
        final VideoOutput output = new VideoOutput();
        FIXED_30_FPS_RANGE = new Range(30, 30);
        FIXED_120_FPS_RANGE = new Range(120, 120);
        final VideoConfigBuilder builder = new VideoConfigBuilder(output);
        final ConfigOption priorityOption = UseCaseOptions.PRIORITY_OPTION;
        final Integer value = 5;
        final MutableOptions options = builder.options;
        options.insertOption(priorityOption, value);
        options.insertOption(UseCaseOptions.CAPTURE_TYPE_OPTION, captureType);
        options.insertOption(VideoProfileConfig.OUTPUT_OPTION, OutputFactory.DEFAULT);
        options.insertOption(InputOptions.DYNAMIC_RANGE_OPTION, DynamicRangeProfile.DEFAULT);
        CAPTURE_PROFILE = new VideoProfileConfig(OptionsContainer.from(options));
    }
}
