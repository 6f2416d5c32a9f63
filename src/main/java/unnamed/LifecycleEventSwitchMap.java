/*
 * Switches over Lifecycle.Event index this table with the event's ordinal. It is filled once at
 * class initialization and then shared, with one slot per constant returned by
 * Lifecycle.Event.values() at run time.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Maps each Lifecycle.Event ordinal to a case number from 1 to 7; an unset slot stays 0.
 */
public abstract class LifecycleEventSwitchMap {
  public static final int[] $SwitchMap$unnamed$LifecycleEvent;

  static {
    int[] map = new int[Lifecycle.Event.values().length];
    // A constant absent at run time raises NoSuchFieldError, which is swallowed, so that slot
    // stays 0 and initialization still completes.
    try {
      map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[Lifecycle.Event.ON_START.ordinal()] = 2;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[Lifecycle.Event.ON_STOP.ordinal()] = 5;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[Lifecycle.Event.ON_ANY.ordinal()] = 7;
    } catch (NoSuchFieldError unused) {
    }
    // Assigned only after every slot has been attempted.
    $SwitchMap$unnamed$LifecycleEvent = map;
  }
}
