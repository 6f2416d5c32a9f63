/*
 * Config flag whose only specific behaviour is naming the trace sampling rate key.
 */
package unnamed;

public final class TraceSamplingRateConfig extends ConfigFlag {
   public static TraceSamplingRateConfig INSTANCE;

   @Override
   public final String getFlagName() {
      return "com.google.firebase.perf.TraceSamplingRate";
   }
}
