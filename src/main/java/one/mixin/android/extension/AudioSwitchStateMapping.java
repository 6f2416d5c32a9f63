package one.mixin.android.extension;

/**
 * Maps each AudioSwitch.State ordinal to a 1-based case number. Any ordinal not listed stays 0.
 */
public abstract class AudioSwitchStateMapping {
   public static final int[] $SwitchMap$one$mixin$android$extension$AudioSwitch$State;

   static {
      int[] mapping = new int[AudioSwitch.State.values().length];
      // a constant missing at runtime is skipped
      try {
         mapping[AudioSwitch.State.STARTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AudioSwitch.State.ACTIVATED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AudioSwitch.State.STOPPED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$one$mixin$android$extension$AudioSwitch$State = mapping;
   }
}
