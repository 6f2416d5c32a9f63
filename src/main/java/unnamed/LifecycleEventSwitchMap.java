package unnamed;

/**
 * Maps each LifecycleEvent ordinal to a case number from 1 to 7; an unset slot stays 0.
 */
public abstract class LifecycleEventSwitchMap {
  public static final int[] $SwitchMap$unnamed$LifecycleEvent;

  static {
    int[] map = new int[LifecycleEvent.values().length];
    try {
      map[LifecycleEvent.ON_CREATE.ordinal()] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[LifecycleEvent.ON_START.ordinal()] = 2;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[LifecycleEvent.ON_RESUME.ordinal()] = 3;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[LifecycleEvent.ON_STOP.ordinal()] = 5;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[LifecycleEvent.ON_ANY.ordinal()] = 7;
    } catch (NoSuchFieldError unused) {
    }
    $SwitchMap$unnamed$LifecycleEvent = map;
  }
}
