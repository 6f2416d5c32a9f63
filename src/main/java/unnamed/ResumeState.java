/*
 * Mutable holder for one resumable task's handle, owner, block, value, pending result and state
 * flags, with no behavior of its own.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class ResumeState {
  public TaskHandle pendingTask;
  public Disposable2 owner;
  public boolean started;
  public MutableState pendingResult;
  public boolean completed;
  public boolean cancelled;
  public Object value;
  public Function2 block;
}
