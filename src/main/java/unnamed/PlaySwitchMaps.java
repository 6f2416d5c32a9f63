/*
 * Holds switch tables that map PlayMode and PlaySpeed ordinals to case numbers 1 to 3. Each array
 * is indexed by ordinal, and slots for unlisted constants stay 0. Each store is wrapped in a
 * NoSuchFieldError catch, so a missing enum constant leaves its slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

import one.mixin.android.widget.PlayMode;
import one.mixin.android.widget.PlaySpeed;

public abstract class PlaySwitchMaps {
    public static final int[] $SwitchMap$one$mixin$android$widget$PlayMode;
    public static final int[] $SwitchMap$one$mixin$android$widget$PlaySpeed;

    static {
        // Sized from values().length so that every ordinal has a slot. For example, RepeatOne's
        // ordinal slot holds 2.
        int[] modes = new int[PlayMode.values().length];
        try {
            modes[PlayMode.RepeatAll.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[PlayMode.RepeatOne.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[PlayMode.Shuffle.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$widget$PlayMode = modes;
        int[] speeds = new int[PlaySpeed.values().length];
        try {
            speeds[PlaySpeed.Speed1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            speeds[PlaySpeed.Speed15.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            speeds[PlaySpeed.Speed20.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$widget$PlaySpeed = speeds;
    }
}
