/*
 * Groups the settings for one output: format, rotation, resolution and tag, plus focus, exposure,
 * video, sensor and preview configs, all final. Only outputHolder is mutable, and the constructor
 * leaves it null. isAllowed combines the focus and exposure modes into one yes or no answer.
 */
package unnamed;

import android.util.Size;

public final class OutputConfig
{
   //region Fields
   public final Size resolution;

   public final int rotation;

   public final FocusConfig focusConfig;

   public final ExposureConfig exposureConfig;

   public final VideoConfig videoConfig;

   public final FrameClockKey sensorConfig;

   public final PreviewConfig previewConfig;

   public final String tag;

   public final int format;
   //endregion

   //region Properties
   public OutputHolder outputHolder;
   //endregion

   //region Constructor
   public OutputConfig(int format, int rotation, FrameClockKey sensorConfig, VideoConfig videoConfig,
                       PreviewConfig previewConfig, FocusConfig focusConfig,
                       ExposureConfig exposureConfig, Size resolution, String tag)
   {
      this.format = format;
      this.resolution = resolution;
      this.rotation = rotation;
      this.tag = tag;
      this.previewConfig = previewConfig;
      this.videoConfig = videoConfig;
      this.focusConfig = focusConfig;
      this.sensorConfig = sensorConfig;
      this.exposureConfig = exposureConfig;
   }
   //endregion

   //region Public API
   public final boolean isAllowed()
   {
      // The result is false only when a focus config exists with a mode other than 0, 1 or 3 and
      // an exposure config also exists with a mode other than 0 or 1; for example, focus 2 with
      // exposure 1 is allowed, and focus 2 with no exposure config is allowed.
      if (this.focusConfig != null)
      {
         long value = this.focusConfig.value;

         if (!FocusConfig.isSameMode(value, 0L) &&
            !FocusConfig.isSameMode(value, 1L) &&
            !FocusConfig.isSameMode(value, 3L))
         {
            if (this.exposureConfig != null)
            {
               value = this.exposureConfig.value;

               if (!ExposureConfig.isSameMode(value, 0L) &&
                  !ExposureConfig.isSameMode(value, 1L))
               {
                  return false;
               }
            }
         }
      }
      return true;
   }

   @Override
   public final String toString()
   {
      // Labels the config by its format through HashCombiner.prefixed with an "Output-" prefix.
      return HashCombiner.prefixed(this.format, "Output-");
   }
   //endregion
}
